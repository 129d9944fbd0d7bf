/*
 * Receives the profile requested when no nickname was stored. On success it saves the profile and
 * nickname to the account store and copies the nickname into the activity, which sends it with the
 * next authorization request. On failure only the activity gets a fixed placeholder nickname, and
 * nothing is stored.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;

class UserInfoCallback implements ResultCallback<UserInfo> {
    final ScreenAuthorizationActivity activity;

    UserInfoCallback(ScreenAuthorizationActivity screenAuthorizationActivity) {
        this.activity = screenAuthorizationActivity;
    }

    @Override
    public void onSuccess(@NonNull UserInfo data) {
        saveUserInfo(data);
    }

    @Override
    public void onFail(String msg) {
        activity.nickName = "未设置";
    }


    public void saveUserInfo(@NonNull UserInfo userInfo) {
        AccountStore.setUserInfo(userInfo);
        AccountStore.setNickName(userInfo.getNickName());
        activity.nickName = userInfo.getNickName();
    }
}
