package com.aldazo.aispeaker.xmlogin.callback;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/**
 * 登录数据
 */

public interface LoginInfoListener {

    /**
     * 登录成功之后调
     */
    void onLoginSuccess(LoginInfoModelNew user);

    /**
     * 登录失败之后调
     */
    void onLoginFailed(LoginInfoModelNew user);

}
