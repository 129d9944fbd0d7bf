/*
 * Confirm action of the waiting dialog: it closes the SMS code page through
 * SmsVerificationCodeFragment.finishFragment. Cancelling the dialog leaves the page open.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;

/**
 * "Don't wait": the user leaves the SMS code page.
 */
class WaitClickClosure implements DialogBuilder.ActionListener {
    final SmsVerificationCodeFragment fragment;

    WaitClickClosure(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        SmsVerificationCodeFragment.finishFragment(fragment);
    }
}
