package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;

/**
 * Hears how a login started through LoginFlow goes, on the main thread.
 */
public abstract class LoginListener {
    public abstract void onLoginStart();

    public abstract void onLoginSuccess(LoginInfoModelNew loginInfo, XmLoginInfo xmLoginInfo);

    public abstract void onLoginFailed(LoginError error);
}
