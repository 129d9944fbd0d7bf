package com.aldazo.aispeaker.xmlogin.fragment;

/**
 * Back on the SMS code page, the code boxes take the keyboard again.
 */
class ResumeRunnable implements Runnable {
    final SmsVerificationCodeFragment fragment;

    ResumeRunnable(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.canUpdateUi() && fragment.codeInputView != null) {
            fragment.codeInputView.focusInput();
        }
    }
}
