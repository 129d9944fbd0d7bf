package com.aldazo.aispeaker.xtzs.ui.videocall;

/**
 * Runs when the speaker cannot take video calls: the lobby offers the upgrade.
 */
class CallStatusListener implements Runnable {
    final VideoCallPreActivity activity;

    CallStatusListener(VideoCallPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoCallPreActivity.showUpgradeDialog(activity);
    }
}
