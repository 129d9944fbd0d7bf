/*
 * Stores the content platform's user profile in AccountStore on success; a failure is only logged
 * and leaves the stored values unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;

/**
 * 内容平台用户资料：昵称、头像和会员状态存入账号
 */
public class UserInfoCallback implements ResultCallback<UserInfo> {
    final XYLoginFragment fragment;

    UserInfoCallback(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    /**
     * Static and public, so it can be called without a callback instance. It stores the whole
     * profile first, then the nickname, avatar URL and VIP flag as separate values.
     */
    public static void saveUserInfo(@NonNull UserInfo userInfo) {
        AccountStore.setUserInfo(userInfo);
        AccountStore.setNickName(userInfo.getNickName());
        AccountStore.setUserAvatar(userInfo.getAvatarUrl());
        AccountStore.setXmlyVip(userInfo.isVip());
    }

    @Override
    public void onFail(String message) {
        LogUtil.d("XYLoginFragment", "user info failed: " + message);
    }
}
