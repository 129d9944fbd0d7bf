/*
 * Timer task that starts its intent from whichever activity SpeakerApp reports as current at run
 * time. This lets a caller without an Activity still launch a screen.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import android.content.Intent;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

final class StartActivityTask extends TimerTask {
    final Intent intent;

    StartActivityTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        AppMethodBeat.i(105105);
        SpeakerApp.getSpeakerApp().getCurrentActivity().startActivity(intent);
        AppMethodBeat.o(105105);
    }
}
