/*
 * Bridges a third-party auth strategy to the bind request. A successful auth hands its login info,
 * with the login type fixed at construction, to the flow's bind step. A failed auth passes its
 * error straight to the listener.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.LoginError;

class BindStrategyCallback implements AuthStrategy.AuthStrategyCallback {
    final int loginType;
    final LoginListener callback;
    final LoginFlow flow;

    BindStrategyCallback(LoginFlow flow, LoginListener callback, int loginType) {
        this.flow = flow;
        this.callback = callback;
        this.loginType = loginType;
    }

    @Override
    public void onAuthSuccess(XmLoginInfo xmLoginInfo) {
        flow.doRequestBind(loginType, xmLoginInfo, callback);
    }

    @Override
    public void onAuthFailed(LoginError error) {
        if (callback != null) {
            callback.onLoginFailed(error);
        }
    }

}
