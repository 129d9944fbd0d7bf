package com.aldazo.aispeaker.xmlogin.fragment;

import com.ximalaya.ting.android.loginservice.base.AuthHandlerCallback;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;

/**
 * Keeps the strategy of a started third-party login, so onActivityResult can hand its SDK the
 * result.
 */
class AuthCallback implements AuthHandlerCallback {
    final BaseLoginFragment fragment;

    AuthCallback(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthHandlerCreated(AuthStrategy strategy) {
        fragment.loginHandler = strategy;
    }
}
