package com.aldazo.aispeaker.app;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;

import java.util.List;

/**
 * Answer to the speaker-list request of a signed-in start. When the cloud cannot be reached the
 * list kept from the last start is used.
 */
class SplashDeviceCallback extends XYDeviceListCallBack {
    final SplashActivity activity;

    SplashDeviceCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        activity.onDeviceListLoaded(list);
    }

    @Override
    public void onFailed(int code, String msg) {
        activity.onDeviceListLoaded(AccountStore.getSpeakerList());
    }
}
