/*
 * Handles the speaker-list response in the cost-down setup flow. On success it reports the result,
 * stores the list in AccountStore, sets speakerListLoaded and calls onSpeakerListLoaded. On
 * failure it reports the description and calls the same method without setting the flag. The
 * activity continues either way, and speakerListLoaded is the only difference it can see.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SpeakerListCallback extends XYDeviceListCallBack {

    final BleWifiConnectCostDownActivity activity;

    SpeakerListCallback(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<SpeakerInfo> deviceList) {
        AppMethodBeat.i(102413);
        ConfigStateManager.reportSpeakerList("", "成功", "");
        // A storage exception is printed and swallowed, so the flow still reaches
        // onSpeakerListLoaded even when the list was not saved.
        try {
            AccountStore.setSpeakerList(deviceList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("test_wifi", "getSpeakerList onSucceed ");

        // Set before the callback so that onSpeakerListLoaded reads true on this path. The failure
        // path never sets it.
        activity.speakerListLoaded = true;
        BleWifiConnectCostDownActivity.onSpeakerListLoaded(activity);
        AppMethodBeat.o(102413);
    }

    @Override
    public void onFailed(int errorId, String description) {
        AppMethodBeat.i(102414);
        Log.v("test_wifi", "getSpeakerList onFailed i: " + errorId + ", msg: " + description);

        ConfigStateManager.reportSpeakerList("", "失败", description);

        BleWifiConnectCostDownActivity.onSpeakerListLoaded(activity);
        AppMethodBeat.o(102414);
    }
}
