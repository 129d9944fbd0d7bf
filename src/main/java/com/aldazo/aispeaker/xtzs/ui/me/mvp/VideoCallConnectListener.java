/*
 * Runnable that opens the pre-call video page from the activity captured at construction. The
 * launch uses only that activity, not the MeViewV2 it also holds.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallPreActivity;

/**
 * 音箱支持视频通话：打开通话前的页面
 */
class VideoCallConnectListener implements Runnable {
    final MeViewV2 view;
    final Activity activity;

    VideoCallConnectListener(MeViewV2 view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoCallPreActivity.launch(activity);
    }
}
