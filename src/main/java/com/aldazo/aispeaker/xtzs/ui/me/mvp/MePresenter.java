/*
 * Fills a BaseMvpView with the data for the "me" page. refreshOfflineData reads only local account
 * storage. start fetches the user profile from the content platform, saves it, then redraws from
 * storage. refreshOnlineData asks the speaker cloud for the device list and hands it to the view.
 * logout clears the local account, then signs out of the speaker cloud.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.account.UserInfoCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.callback.XYLogoutCallBack;
import com.sdk.orion.orion.OrionClient;

import java.util.List;

/**
 * “我的”页的数据：离线数据取自本地账号，在线数据向内容平台（用户资料）和音箱云（音箱列表）请求
 */
public class MePresenter {
    private static final String TAG = "MePresenter";
    private final BaseMvpView view;

    public MePresenter(BaseMvpView view) {
        this.view = view;
        // The link goes both ways: the view gets this presenter and can reach it through
        // getPresenter.
        view.setPresenter(this);
    }

    /**
     * 页面创建时拉取一次内容平台的用户资料
     */
    public void start() {
        XimalayaApi.getUserInfoData(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull UserInfo userInfo) {
                UserInfoCallback.saveUserInfo(userInfo);
                // The profile is saved before the redraw because refreshOfflineData reads from
                // local storage.
                refreshOfflineData();
            }

            @Override
            public void onFail(String message) {
                // On failure the view keeps whatever local data it already shows.
                LogUtil.d(TAG, "user info failed: " + message);
            }
        });
    }

    public void refreshOnlineData() {
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> list) {
                // The same server list goes to both view methods; on failure only a log line is
                // written and the view is not touched.
                view.syncSpeakerList(list);
                view.onSpeakerListChanged(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d(TAG, "speaker list failed: " + code + ", " + msg);
            }
        });
    }

    public void refreshOfflineData() {
        String nickName = AccountStore.getNickName();
        // A null or empty nickname falls back to the stored phone number.
        view.setUserName(TextUtils.isEmpty(nickName) ? AccountStore.getStringPref("cell_phone_number") : nickName);
        view.setAvatar(AccountStore.getUserAvatar());
        view.setVipState(AccountStore.isXmlyVip());
        view.onSpeakerListChanged(AccountStore.getSpeakerList());
    }

    /**
     * 退出账号：清除本地账号，并注销本机在音箱云的登录
     */
    public void logout() {
        // The local account is cleared first without waiting for the cloud, so if the cloud logout
        // fails it is only logged and the user stays logged out locally.
        AccountStore.logout();
        OrionClient.getInstance().logout(new XYLogoutCallBack() {
            @Override
            public void onResponse() {
                LogUtil.d(TAG, "logged out");
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.d(TAG, "logout failed: " + code + ", " + msg);
            }
        });
    }
}
