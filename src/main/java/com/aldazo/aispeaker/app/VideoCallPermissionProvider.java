/*
 * Permission hook for the video-call module. It passes the activity and both outcome callbacks
 * unchanged to VideoCallPermission.check and adds no logic of its own.
 */
package com.aldazo.aispeaker.app;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallPermission;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;

class VideoCallPermissionProvider implements PermissionProvider {
    final SpeakerApp app;

    VideoCallPermissionProvider(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void judgePermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        VideoCallPermission.check(activity, onGranted, onDenied);
    }
}
