/*
 * Adapts request results to a LoginListener. A success result is cast to LoginInfoModelNew and
 * passed on with the XmLoginInfo given at construction, and an error code and message are wrapped
 * in a LoginError.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginDispatchCallback implements RequestCallback {

    final LoginFlow owner;
    final LoginListener listener;
    final XmLoginInfo info;

    LoginDispatchCallback(LoginFlow trustChainFlow, LoginListener loginListener, XmLoginInfo loginInfo) {
        this.owner = trustChainFlow;
        this.listener = loginListener;
        this.info = loginInfo;
    }

    public void dispatchSuccess(@Nullable LoginInfoModelNew model) {
        AppMethodBeat.i(620);
        // With a null listener the result is dropped and nothing else reports it.
        if(this.listener != null) {
            this.listener.onLoginSuccess(model, this.info);
        }
        AppMethodBeat.o(620);
    }

    @Override
    public void onError(int errCode, String msg) {
        AppMethodBeat.i(623);
        if(this.listener != null) {
            this.listener.onLoginFailed(new LoginError(errCode, msg));
        }
        AppMethodBeat.o(623);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(626);
        // A null result passes through as null; a result of any type other than LoginInfoModelNew
        // throws ClassCastException here.
        this.dispatchSuccess((LoginInfoModelNew)result);
        AppMethodBeat.o(626);
    }
}
