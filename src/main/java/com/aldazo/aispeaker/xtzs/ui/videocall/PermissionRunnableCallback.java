/*
 * A camera and microphone permission callback that reports the outcome through runnables instead
 * of an activity. A full grant runs onGranted. A partial grant or a permanent denial shows
 * VideoCallPermission's dialog and hands it onDenied. A plain denial runs onDenied directly.
 * Either runnable may be null, in which case it is skipped.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

final class PermissionRunnableCallback implements OnPermission {
    final Runnable onGranted;
    /**
     * The requested permissions. Their count is compared with the denied list's size to detect a
     * partial result.
     */
    final String[] permissions;
    final Activity activity;
    final Runnable onDenied;

    PermissionRunnableCallback(final Runnable onGranted, final String[] permissions, final Activity activity, final Runnable onDenied) {
        this.onGranted = onGranted;
        this.permissions = permissions;
        this.activity = activity;
        this.onDenied = onDenied;
    }

    @Override
    public void hasPermission(List<String> deniedPermission, boolean all) {
        AppMethodBeat.i(89849);

        if (all) {
            if (onGranted != null)
                onGranted.run();
        }
        else {
            // When only part of the permissions came back, swap camera and recording so the list names the missing one
            if (deniedPermission.size() != permissions.length) {
                for (String permission: deniedPermission) {
                    if (permission.equals("android.permission.CAMERA")) {
                        deniedPermission.remove("android.permission.CAMERA");
                        deniedPermission.add("android.permission.RECORD_AUDIO");
                    } else if (permission.equals("android.permission.RECORD_AUDIO")) {
                        deniedPermission.remove("android.permission.RECORD_AUDIO");
                        deniedPermission.add("android.permission.CAMERA");
                    }
                }
            }

            // This is reached for every result that is not a full grant, after the optional swap,
            // so the dialog receives the adjusted list.
            VideoCallPermission.showPermissionDialog(activity, deniedPermission, onDenied);
        }

        AppMethodBeat.o(89849);
    }

    @Override
    public void noPermission(List<String> deniedPermission, boolean never) {
        AppMethodBeat.i(89851);

        // When never is true, onDenied is not run here; it is passed to the dialog instead.
        if (never) {
            VideoCallPermission.showPermissionDialog(activity, deniedPermission, onDenied);
        } else {
            if (onDenied != null)
                onDenied.run();
        }

        AppMethodBeat.o(89851);
    }
}
