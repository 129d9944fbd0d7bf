/*
 * Turns the reply of an authorization request into the next login step. A reply with code 0 passes
 * its key to the flow's token request. Any other outcome reports a LoginError to the listener. The
 * flow, login info and listener are fixed at construction and used on both paths.
 */
package com.ximalaya.ting.android.loginservice;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;

class AuthorizationCallback implements RequestCallback<AuthorizationInfo> {
    final LoginFlow flow;
    final LoginListener callback;
    final XmLoginInfo loginInfo;

    AuthorizationCallback(LoginFlow flow, XmLoginInfo loginInfo, LoginListener callback) {
        this.flow = flow;
        this.loginInfo = loginInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable AuthorizationInfo authorizationInfo) {
        handleAuthorizationInfo(authorizationInfo);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onLoginFailed(new LoginError(code, message));
        }
    }

    /**
     * A null reply reports code -1 with a fixed message. A reply with, say, code 3 reports 3 and
     * its own msg. When the listener is null, failures are dropped without notice.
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
