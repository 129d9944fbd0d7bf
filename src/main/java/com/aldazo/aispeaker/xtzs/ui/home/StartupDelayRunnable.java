package com.aldazo.aispeaker.xtzs.ui.home;

/**
 * Startup work after the first frames: the home screen is ready and the mini player may show.
 */
class StartupDelayRunnable implements Runnable {
    final HomeActivity activity;

    StartupDelayRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isReady = true;
        activity.applyMiniPlayerState(false);
    }
}
