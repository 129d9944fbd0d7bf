/*
 * Repeating task that queries the device's Wi-Fi status every 2 seconds on the activity's handler.
 * The request key is built from deviceId, the stored code and the Wi-Fi key.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.util.WifiRequestKey;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 定期轮询WiFi连接结果
 */
class PeriodicPollRunnable implements Runnable {
    final BleWifiConnectCostDownActivity activity;
    PeriodicPollRunnable(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(106982);
        // Rescheduling before the query keeps the loop going whatever the query does. It stops
        // only when pollRunnable is removed from handler.
        this.activity.handler.postDelayed(this, 2000);
        BleWifiConnectCostDownActivity bleWifi = this.activity;
        bleWifi.queryWifiStatus(WifiRequestKey.buildRequestKey(bleWifi.deviceId, AccountStore.getOrionCode(), WifiUtils.getWifiKey()));
        AppMethodBeat.o(106982);
    }
}
