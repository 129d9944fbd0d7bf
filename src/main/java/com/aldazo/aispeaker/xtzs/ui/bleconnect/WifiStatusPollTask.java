package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.TimerTask;

/**
 * Timer task. run executes on the Timer's thread, not the UI thread, and only calls pollWifiStatus.
 */
class WifiStatusPollTask extends TimerTask {
    final BleWifiConnectActivity activity;

    WifiStatusPollTask(BleWifiConnectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AppMethodBeat.i(105576);
        BleWifiConnectActivity.pollWifiStatus(activity);
        AppMethodBeat.o(105576);
    }
}
