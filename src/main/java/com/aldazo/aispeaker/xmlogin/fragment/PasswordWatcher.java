/*
 * Rechecks the login button after each password edit, mirroring AccountWatcher's check on the
 * account field, so the button is right whichever field changed last.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * In the password modes the login button needs both an account and a password.
 */
class PasswordWatcher implements TextWatcher {
    final XMLoginFragment fragment;

    PasswordWatcher(XMLoginFragment fragment) {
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
        // loginType2 of 2 is the SMS mode. There AccountWatcher alone sets the button and no
        // password is needed, so this watcher leaves it as it is.
        if (fragment.loginType2 != 2) {
            fragment.loginButton.setEnabled(s != null && !TextUtils.isEmpty(s.toString())
                    && !TextUtils.isEmpty(fragment.accountInput.getText()));
        }
    }
}
