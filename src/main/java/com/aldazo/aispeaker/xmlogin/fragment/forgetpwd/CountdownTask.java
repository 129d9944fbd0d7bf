package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

/**
 * One tick of the reset page's countdown, on the countdown thread.
 */
class CountdownTask implements Runnable {
    final XmVerifySmsResetPwdFragment fragment;

    CountdownTask(XmVerifySmsResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.countdownSeconds++;
        XmVerifySmsResetPwdFragment.accessResetTimingView(fragment);
    }
}
