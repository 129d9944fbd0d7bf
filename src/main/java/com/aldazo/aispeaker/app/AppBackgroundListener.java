package com.aldazo.aispeaker.app;

import android.app.Activity;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xdeviceframework.util.ActivityManagerDetacher;

/**
 * Power saving: when the app goes to the background the speaker-status polling stops; the
 * screens that show the status start it again when they are shown.
 */
class AppBackgroundListener implements ActivityManagerDetacher.AppStatusListener {
    final SpeakerApp app;

    AppBackgroundListener(SpeakerApp app) {
        this.app = app;
    }

    @Override
    public void onAppGoToForeground(Activity activity) {
    }

    @Override
    public void onAppGoToBackground(Activity activity) {
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
    }
}
