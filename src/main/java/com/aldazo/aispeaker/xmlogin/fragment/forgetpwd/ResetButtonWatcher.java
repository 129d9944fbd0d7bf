/*
 * Watches the new-password field and enables the reset button only when the password and the
 * verification code are both filled in.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 验证码 和 密码输入 按钮是否enable
 */
class ResetButtonWatcher implements TextWatcher {
    final XmVerifySmsResetPwdFragment fragment;

    ResetButtonWatcher(XmVerifySmsResetPwdFragment fragment) {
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
        AppMethodBeat.i(8776);
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            // The code must have at least six characters: with a password typed and code "12345"
            // the button stays off, and with "123456" it turns on.
            fragment.resetButton.setEnabled(fragment.codeInput.getText() != null
                    && !TextUtils.isEmpty(fragment.codeInput.getText()) && fragment.codeInput.getText().toString().length() >= 6);
        } else {
            fragment.resetButton.setEnabled(false);
        }
        AppMethodBeat.o(8776);
    }
}
