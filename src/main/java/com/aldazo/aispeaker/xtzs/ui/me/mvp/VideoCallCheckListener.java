/*
 * Runnable that, when run, asks MeViewV2 to show its video call upgrade dialog.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

/**
 * 音箱版本不支持视频通话：提示去升级
 */
class VideoCallCheckListener implements Runnable {
    final MeViewV2 view;

    VideoCallCheckListener(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showVideoCallUpgradeDialog();
    }
}
