/*
 * Starts WeChat login by registering a callback with WXAuthCallbackManager under type "5". The
 * one-time code that WeChat delivers becomes an AuthInfo code, and failures keep WeChat's own code
 * and message. release unregisters the same type, so the callback stops receiving answers
 * afterwards.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import android.app.Activity;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.AuthStrategy;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.IWXAuthCallback;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.WXAuthCallbackManager;

/**
 * WeChat login: WeChat answers its entry activity with a one-time code, under request type "5".
 */
public class WeChatAuthStrategy extends AuthStrategy {
    /**
     * The same key is used for requestAuth and for unregister, so both calls always refer to the
     * same registration.
     */
    static final String WX_AUTH_TYPE = "5";

    @Override
    public void auth(Activity activity, final AuthStrategyCallback callback) {
        WXAuthCallbackManager.getInstance().requestAuth(WX_AUTH_TYPE, new IWXAuthCallback() {
            @Override
            public void onAuthSuccess(String code) {
                XmLoginInfo info = new XmLoginInfo();
                info.authInfo = new XmLoginInfo.AuthInfo();
                info.authInfo.code = code;
                callback.onAuthSuccess(info);
            }

            @Override
            public void onAuthFailed(int errorCode, String message) {
                callback.onAuthFailed(new LoginError(errorCode, message));
            }
        });
    }

    @Override
    public void release() {
        WXAuthCallbackManager.getInstance().unregister(WX_AUTH_TYPE);
    }
}
