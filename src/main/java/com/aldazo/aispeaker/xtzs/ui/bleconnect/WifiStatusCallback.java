/*
 * Handles Wi-Fi status replies for BleWifiConnectCostDownActivity. A reply with wifiStatus 1 marks
 * the activity connected, sets progress, notifies connectListener and removes pollRunnable from
 * handler, which ends the polling loop. Any other reply, or a failure, is only logged.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.util.Log;
import android.widget.Toast;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取 Wifi 连接状态
 */
class WifiStatusCallback extends JsonXYCallback {
    final BleWifiConnectCostDownActivity activity;
    WifiStatusCallback(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailed(int errorCode, String e) {
        AppMethodBeat.i(102149);
        Log.i("WifiConnectActivity", "onFailed: get wifi status errorCode:" + errorCode + ", e:" + e);
        LogUtil.debug("WifiConnectActivity", "onFailed: get wifi status errorCode:" + errorCode + ", e:" + e);
        AppMethodBeat.o(102149);
    }

    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(102150);
        // The untyped callback casts to ConnectedStatus and delegates, so a reply of another type
        // throws ClassCastException here.
        onSucceed((ConnectedStatus) o);
        AppMethodBeat.o(102150);
    }

    public void onSucceed(ConnectedStatus response) {
        AppMethodBeat.i(102148);
        if (response != null && response.getWifiStatus() == 1) {
            Log.i("WifiConnectActivity", "onSuccess: get wifi status :" + response.getWifiStatus());
            LogUtil.debug("WifiConnectActivity", "onSuccess: get wifi status :" + response.getWifiStatus());
            // The toast and the WifiConnectedEvent are skipped for a finishing activity, but the
            // state updates below still run.
            if (!this.activity.isFinishing()) {
                Toast.makeText(activity, "联网成功", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(new WifiConnectedEvent());
            }
            this.activity.isConnected = true;
            // progress is stored on the activity and then pushed to progressView, so both hold the
            // same value.
            this.activity.progress = 124.0f;
            this.activity.progressView.setProgress(this.activity.progress);
            this.activity.connectListener.onConnectedSucceed();
            this.activity.handler.removeCallbacks(this.activity.pollRunnable);
        } else {
            LogUtil.debug("WifiConnectActivity", "onFailed: get wifi status");
        }
        AppMethodBeat.o(102148);
    }
}
