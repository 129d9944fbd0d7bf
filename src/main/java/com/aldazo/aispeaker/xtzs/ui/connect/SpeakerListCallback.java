package com.aldazo.aispeaker.xtzs.ui.connect;

import com.aldazo.aispeaker.xtzs.report.config.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * Both outcomes end in WifiConnectActivity.access$10100, so the activity moves on either way. Only
 * a successful response replaces the list in AccountStore.
 */
class SpeakerListCallback extends XYDeviceListCallBack {

    final WifiConnectActivity activity;

    SpeakerListCallback(WifiConnectActivity wifiConnectActivity) {
        this.activity = wifiConnectActivity;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(102647);
        // On failure the SDK message s is recorded as the detail, and the stored speaker list is
        // not touched.
        ConfigStateManager.record("", "失败", s);
        WifiConnectActivity.access$10100(activity);

        AppMethodBeat.o(102647);
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(102645);
        ConfigStateManager.record("", "成功", "");
        AccountStore.setSpeakerList(list);
        WifiConnectActivity.access$10100(activity);

        AppMethodBeat.o(102645);
    }
}
