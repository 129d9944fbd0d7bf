package com.aldazo.aispeaker.xtzs.ui.home;

/**
 * After a resume: the upgrade guide, shown at most once.
 */
class ResumeDelayRunnable implements Runnable {
    final HomeActivity activity;

    ResumeDelayRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isReady) {
            activity.showUpgradeHintOnce();
        }
    }
}
