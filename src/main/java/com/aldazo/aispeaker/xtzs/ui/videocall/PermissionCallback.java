/*
 * Reacts to the camera and microphone permission request on the call screen. A full grant clears
 * returnedFromSettings and continues through onPermissionsGranted. A partial grant or a permanent
 * denial shows the permission dialog and sets isPermissionDialogShowing. A plain denial logs a
 * "reject" call state for the current record and closes the activity.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.Manifest;

import com.hjq.permissions.OnPermission;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;

import java.util.List;

class PermissionCallback implements OnPermission {
    final TRTCVideoCallActivity activity;
    /**
     * The permissions that were requested. Comparing the denied list's size with this array's
     * length tells a partial result apart from one where every permission was refused.
     */
    final String[] permissions;
    PermissionCallback(TRTCVideoCallActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void hasPermission(List<String> deniedPermission, boolean all) {
        AppMethodBeat.i(90159);
        if (all) {
            activity.returnedFromSettings = false;
            TRTCVideoCallActivity.onPermissionsGranted(activity);
        }
        else {
            // This runs only when some, but not all, of the requested permissions are in the list.
            // It swaps each camera or record-audio entry for the other before the dialog builds
            // its message from that list.
            if (deniedPermission.size() != permissions.length) {
                for (String permission: deniedPermission) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        deniedPermission.remove(Manifest.permission.CAMERA);
                        deniedPermission.add(Manifest.permission.RECORD_AUDIO);
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        deniedPermission.remove(Manifest.permission.RECORD_AUDIO);
                        deniedPermission.add(Manifest.permission.CAMERA);
                    }
                }
            }
            TRTCVideoCallActivity.showPermissionDialog(activity, deniedPermission);
            activity.isPermissionDialogShowing = true;
        }

        AppMethodBeat.o(90159);
    }

    @Override
    public void noPermission(List<String> deniedPermission, boolean never) {
        AppMethodBeat.i(90161);
        // When never is true the denial is treated as permanent, so the dialog pointing to
        // settings is shown. Otherwise the refusal ends the call attempt.
        if (never) {
            TRTCVideoCallActivity.showPermissionDialog(activity, deniedPermission);
            activity.isPermissionDialogShowing = true;
        } else {
            TRTCVideoCallActivity.logCallState(activity, activity.callRecordId,
                    "reject", activity.callerId, AccountStore.getNickName());
            activity.finish();
        }
        AppMethodBeat.o(90161);
    }
}
