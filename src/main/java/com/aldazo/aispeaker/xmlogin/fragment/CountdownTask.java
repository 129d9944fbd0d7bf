/*
 * Runnable that adds one second to the fragment's countdownSeconds and then asks it to redraw the
 * timing.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CountdownTask implements Runnable {

    final SmsVerificationCodeFragment fragment;

    CountdownTask(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11047);
        // The count goes up before updateTiming so the redraw shows the new value.
        fragment.countdownSeconds++;
        fragment.updateTiming();
        AppMethodBeat.o(11047);
    }
}
