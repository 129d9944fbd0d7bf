package com.aldazo.aispeaker.xmlogin.fragment;

/**
 * One tick of the bind page's countdown, on the countdown thread.
 */
class CountdownRunnable implements Runnable {
    final GetAndVerifySmsCodeFragment fragment;

    CountdownRunnable(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.countdownSeconds++;
        fragment.updateCountdownView();
    }
}
