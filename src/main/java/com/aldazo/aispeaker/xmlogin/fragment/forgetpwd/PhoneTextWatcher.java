/*
 * Enables the forgot-password page's next-step button only while the phone field holds text; the
 * fragment attaches it to its username input.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 手机号输入
 */

class PhoneTextWatcher implements TextWatcher {

    final XmForgetPwdFragment fragment;

    PhoneTextWatcher(XmForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(24238);
        // Only the length is checked, so a single space still enables the button, while null or
        // empty text disables it.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            fragment.nextStepButton.setEnabled(true);
        } else {
            fragment.nextStepButton.setEnabled(false);
        }
        AppMethodBeat.o(24238);
    }
}
