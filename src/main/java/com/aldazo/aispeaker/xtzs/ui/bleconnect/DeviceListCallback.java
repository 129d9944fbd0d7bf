/*
 * Receives the result of the speaker list request for the connect activity and reports success or
 * failure to the config state manager. On either outcome it lets the activity continue through
 * onSpeakerListFetched.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class DeviceListCallback extends XYDeviceListCallBack {
    final BleWifiConnectActivity activity;

    DeviceListCallback(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(102355);
        Log.v("test_wifi", "getSpeakerList onFailed i: " + code + ", msg: " + msg);
        ConfigStateManager.reportSpeakerList("", "失败", msg);
        // Failure leaves speakerListLoaded untouched, which is how the activity can tell the two
        // outcomes apart when onSpeakerListFetched runs.
        this.activity.onSpeakerListFetched();
        AppMethodBeat.o(102355);
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(102354);
        ConfigStateManager.reportSpeakerList("", "成功", "");
        // A failure to store the list is only printed; the flag below is still set to true.
        try {
            AccountStore.setSpeakerList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v("test_wifi", "getSpeakerList onSucceed ");
        this.activity.speakerListLoaded = true;
        this.activity.onSpeakerListFetched();
        AppMethodBeat.o(102354);
    }
}
