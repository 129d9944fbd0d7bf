/*
 * Keeps the reset button's enabled state in step with the code field. It re-checks on each edit of
 * the code, reading the password field's current text at the same time.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The reset button needs a six-digit code and a new password.
 */
class CodeTextWatcher implements TextWatcher {
    final XmVerifySmsResetPwdFragment fragment;

    CodeTextWatcher(XmVerifySmsResetPwdFragment fragment) {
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
        // A code of 5 characters disables the button, and so does a 6-character code with an empty
        // password. Edits to the password field alone do not trigger this check.
        fragment.resetButton.setEnabled(s != null && s.length() >= 6
                && !TextUtils.isEmpty(fragment.passwordInput.getText()));
    }
}
