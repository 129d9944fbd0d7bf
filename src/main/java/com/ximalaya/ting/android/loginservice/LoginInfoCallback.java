/*
 * Ends a login request by handing the returned login model to the listener, together with the
 * login info given at construction. Request errors become a LoginError with the same code and
 * message.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;

class LoginInfoCallback implements RequestCallback<LoginInfoModelNew> {
    final LoginFlow flow;
    final LoginListener callback;
    final XmLoginInfo loginInfo;

    LoginInfoCallback(LoginFlow flow, LoginListener callback, XmLoginInfo loginInfo) {
        this.flow = flow;
        this.callback = callback;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onSuccess(@Nullable LoginInfoModelNew model) {
        handleLoginInfo(model);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onLoginFailed(new LoginError(code, message));
        }
    }

    /**
     * The model is forwarded without checks, so a null model or one carrying an error ret still
     * reaches onLoginSuccess.
     */
    public void handleLoginInfo(@Nullable LoginInfoModelNew model) {
        if (callback != null) {
            callback.onLoginSuccess(model, loginInfo);
        }
    }
}
