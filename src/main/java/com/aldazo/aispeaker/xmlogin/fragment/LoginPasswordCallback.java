package com.aldazo.aispeaker.xmlogin.fragment;

import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.LoginError;

/**
 * Password login from the login page: a refused login is told in a dialog with the passport's
 * message (the base page does not toast it for phone accounts).
 */
class LoginPasswordCallback implements BaseLoginFragment.LoginErrorListener {
    final XMLoginFragment fragment;
    final String account;

    LoginPasswordCallback(XMLoginFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onLoginError(LoginError error) {
        if (fragment.canUpdateUi() && !TextUtils.isEmpty(error.getMessage())) {
            fragment.dialog(error.getMessage());
        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess() {
    }
}
