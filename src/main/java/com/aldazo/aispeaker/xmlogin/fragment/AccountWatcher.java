package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the account field has text and enables the buttons the current mode
 * needs: in SMS mode the account alone, otherwise account and password.
 */
class AccountWatcher implements TextWatcher {
    final XMLoginFragment fragment;

    AccountWatcher(XMLoginFragment fragment) {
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
        boolean hasAccount = s != null && !TextUtils.isEmpty(s.toString());
        fragment.clearAccountIcon.setVisibility(hasAccount ? View.VISIBLE : View.INVISIBLE);
        if (fragment.loginType2 == 2) {
            fragment.checkCodeView.setEnabled(hasAccount);
            fragment.loginButton.setEnabled(hasAccount);
        } else {
            fragment.loginButton.setEnabled(hasAccount && !TextUtils.isEmpty(fragment.passwordInput.getText()));
        }
    }
}
