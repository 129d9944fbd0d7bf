package com.ximalaya.ting.android.loginservice.base;

import android.app.Activity;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;

/**
 * Signs the user in with a third-party account through that party's SDK.
 */
public abstract class AuthStrategy {

    public interface AuthStrategyCallback {
        void onAuthSuccess(XmLoginInfo xmLoginInfo);

        void onAuthFailed(LoginError error);
    }

    public abstract void auth(Activity activity, AuthStrategyCallback callback);

    public abstract void release();
}
