/*
 * Handles the lobby's permission request for the given permissions array: when all are granted the
 * call starts, otherwise a dialog lists those still missing.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import com.hjq.permissions.OnPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lobby's camera and microphone request: the call starts once both are granted; otherwise the dialog names the
 * missing ones.
 */
class PreCallPermissionCallback implements OnPermission {
    final VideoCallPreActivity activity;
    final String[] permissions;

    PreCallPermissionCallback(VideoCallPreActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            VideoCallPreActivity.startCall(activity);
        } else {
            // Missing means requested minus granted: [CAMERA, RECORD_AUDIO] with only CAMERA
            // granted leaves [RECORD_AUDIO]. The ArrayList copy is needed because an Arrays.asList
            // list cannot remove elements.
            List<String> denied = new ArrayList<>(Arrays.asList(permissions));
            denied.removeAll(granted);
            VideoCallPreActivity.showPermissionDialog(activity, denied);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // Denials that can still be asked again show nothing; only permanent ones open the dialog.
        if (never) {
            VideoCallPreActivity.showPermissionDialog(activity, denied);
        }
    }
}
