/*
 * Receives the parsed authorization reply and either continues the login or ends it. To continue,
 * it asks the flow for a token with the reply's key. To end it, it reports a LoginError, and both
 * network errors from onError and unusable replies end at the listener's onLoginFailed.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;

class AuthorizationInfoCallback implements RequestCallback<AuthorizationInfo> {
    final XmLoginInfo loginInfo;
    final LoginFlow flow;
    final LoginListener callback;

    AuthorizationInfoCallback(LoginFlow flow, XmLoginInfo loginInfo, LoginListener callback) {
        this.flow = flow;
        this.loginInfo = loginInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable AuthorizationInfo info) {
        handleAuthorizationInfo(info);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onLoginFailed(new LoginError(code, message));
        }
    }

    /**
     * Success needs a non-null reply with code 0, and the key and listener are passed on even if
     * the listener is null. A null reply maps to code -1, and any other reply to its own code and
     * msg.
     */
    public void handleAuthorizationInfo(@Nullable AuthorizationInfo info) {
        if (info != null && info.getCode() == 0) {
            //获取key
            String key = info.getKey();
            flow.doRequestToken(key, loginInfo, callback);
        } else if (callback != null) {
            if (info == null) {
                callback.onLoginFailed(new LoginError(-1, "请求异常"));
            } else {
                callback.onLoginFailed(new LoginError(info.getCode(), info.getMsg()));
            }
        }
    }
}
