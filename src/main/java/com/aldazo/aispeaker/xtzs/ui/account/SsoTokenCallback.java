/*
 * Turns the token-exchange answer into the next login steps. Gson parses it, and a data block with
 * a non-empty OS access token makes the fragment store the login data and then fetch user info.
 * Every other outcome ends in onAuthFailed: a parse error, a missing response or data block, an
 * empty token, or a failed call.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.google.gson.Gson;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;

/**
 * 用内容平台令牌换取音箱账号令牌的结果。换到令牌后保存并注册手机，再拉取用户资料；
 * 没有令牌按登录失败处理
 */
class SsoTokenCallback implements ResultCallback<String> {
    final XYLoginFragment fragment;

    SsoTokenCallback(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull String json) {
        XMResponseBean bean = null;
        try {
            bean = new Gson().fromJson(json, XMResponseBean.class);
        } catch (RuntimeException e) {
            LogUtil.d("XYLoginFragment", "third party login answer: " + e.getMessage());
        }
        XMResponseBean.ResponseBean.DataBean data = bean == null || bean.getResponse() == null ? null
                : bean.getResponse().getData();
        if (data == null || TextUtils.isEmpty(data.getOsAccessToken())) {
            XYLoginFragment.onAuthFailed(fragment);
            return;
        }
        XYLoginFragment.onLoginDataReceived(fragment, data);
        XYLoginFragment.fetchUserInfo(fragment);
    }

    @Override
    public void onFail(String message) {
        LogUtil.d("XYLoginFragment", "third party login failed: " + message);
        XYLoginFragment.onAuthFailed(fragment);
    }
}
