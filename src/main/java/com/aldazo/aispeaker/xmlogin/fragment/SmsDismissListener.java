package com.aldazo.aispeaker.xmlogin.fragment;

import android.content.DialogInterface;

/**
 * After the "wait longer?" dialog closes, typing goes on in the code boxes.
 */
class SmsDismissListener implements DialogInterface.OnDismissListener {
    final SmsVerificationCodeFragment fragment;

    SmsDismissListener(SmsVerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.canUpdateUi() && fragment.codeInputView != null) {
            fragment.codeInputView.focusInput();
        }
    }
}
