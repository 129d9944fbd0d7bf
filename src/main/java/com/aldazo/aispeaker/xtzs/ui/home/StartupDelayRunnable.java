package com.aldazo.aispeaker.xtzs.ui.home;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.popup.UpdatePop;

/**
 * Startup work after the first frames: the home screen is ready and the mini player may show; the
 * first home screen of a run checks for a new version of the app and shows it.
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
        if (!SpeakerApp.hasCheckedUpdate) {
            SpeakerApp.hasCheckedUpdate = true;
            UpdatePop updatePop = new UpdatePop();
            updatePop.checkUpdate(hasUpdate -> {
                if (hasUpdate) {
                    updatePop.showUpdate(activity);
                }
            });
        }
    }
}
