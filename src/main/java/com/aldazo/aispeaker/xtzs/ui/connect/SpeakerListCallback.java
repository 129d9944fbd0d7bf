/*
 * Receives the result of a device-list query for a WifiConnectActivity and records each outcome
 * with ConfigStateManager.reportSpeakerList before handing control back.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * Both outcomes end in WifiConnectActivity.checkNewGuide, so the activity moves on either way. Only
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
        // The failure report carries the message s under the failure label; the numeric code i is
        // not passed on.
        ConfigStateManager.reportSpeakerList("", "失败", s);
        activity.checkNewGuide();

        AppMethodBeat.o(102647);
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(102645);
        ConfigStateManager.reportSpeakerList("", "成功", "");
        // The outcome is reported before the list is stored.
        AccountStore.setSpeakerList(list);
        activity.checkNewGuide();

        AppMethodBeat.o(102645);
    }
}
