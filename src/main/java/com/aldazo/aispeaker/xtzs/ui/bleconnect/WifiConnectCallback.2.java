package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.network.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.track.config.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

/**
 * Both outcomes hop to the UI thread and share callbackCount. Only the first result, of either
 * kind, is acted on; later ones return early.
 */
class WifiConnectCallback implements ConnectCallback {

    final BleWifiConnectCostDownActivity activity;

    WifiConnectCallback(BleWifiConnectCostDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectedFailed(int errorCode) {
        AppMethodBeat.i(86316);
        LogUtil.debug("WifiConnectActivity",
                String.format(Locale.getDefault(), "errorCode = %d, msg = %s", errorCode, "Wi-Fi连接失败"));
        activity.runOnUiThread(() -> {
            AppMethodBeat.i(86317);
            activity.callbackCount++;
            if (activity.callbackCount > 1) {
                AppMethodBeat.o(86317);
                return;
            }
            // Only 1500, 1580 and 1581 show a toast and report a result. Any other code goes
            // straight to onConnectFailed without reporting.
            if (errorCode == 1500) {
                activity.showToast("连接超时");
                ConfigStateManager.reportResult("失败", "连接超时");
            } else if (errorCode == 1580) {
                activity.showToast("上传用户信息失败");
                ConfigStateManager.reportResult("失败", "上传用户信息失败");
            } else if (errorCode == 1581) {
                activity.showToast("获取连接状态失败");
                ConfigStateManager.reportResult("失败", "获取连接状态失败");
            }

            LogUtil.debug("WifiConnectActivity", "超时");
            BleWifiConnectCostDownActivity.onConnectFailed(activity);
            AppMethodBeat.o(86317);
        });
        AppMethodBeat.o(86316);
    }

    @Override
    public void onConnectedSucceed() {
        AppMethodBeat.i(86314);
        LogUtil.debug("WifiConnectActivity", "有响应");
        activity.runOnUiThread(() -> {
            AppMethodBeat.i(86318);
            activity.callbackCount++;
            if (activity.callbackCount > 1) {
                AppMethodBeat.o(86318);
                return;
            }
            // A null or empty wifiName is treated as a failure even though the device answered.
            if (TextUtils.isEmpty(activity.wifiName)) {
                LogUtil.debug("WifiConnectActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                if (!activity.isFinishing()) {
                    activity.showToast("WiFi连接失败");
                }
                BleWifiConnectCostDownActivity.onConnectFailed(activity);
                ConfigStateManager.reportResult("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                AppMethodBeat.o(86318);
                return;
            }
            // Success is handled one second later on mHandler. cosTime is whole seconds since
            // connectStartTime and includes that delay; 7900 ms reports 7.
            activity.mHandler.postDelayed(() -> {
                AppMethodBeat.i(86320);
                long cosTime = (SystemClock.elapsedRealtime() - activity.connectStartTime) / 1000;
                if (!activity.isFinishing()) activity.showToast("WiFi连接成功");
                ConfigStateManager.reportResult("成功", "cosTime: " + cosTime);
                Log.i("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                LogUtil.debug("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                // Wi-Fi mode saves the password under the network name. Hot-spot mode also saves
                // the name as the hotspot and stores hotspotPassword. Other modes save nothing.
                if (activity.networkMode == BleWifiConnectCostDownActivity.NetworkMode.WIFI) {
                    AccountStore.putStringPref(activity.wifiName, activity.wifiPassword);
                } else if (activity.networkMode == BleWifiConnectCostDownActivity.NetworkMode.HOT_SPOT) {
                    AccountStore.setHotspotName(activity.wifiName);
                    AccountStore.setStringPref(activity.wifiName, activity.hotspotPassword);
                }
                AccountStore.clearControlSpeaker();
                BleWifiConnectCostDownActivity.onConnectSucceeded(activity);
                AppConfig.getInstance().homeFrom().put(true);
                AppMethodBeat.o(86320);
            }, 1000L);


            // Reset as soon as success is accepted, before the delayed work runs.
            activity.retryCount = 0;
            AppMethodBeat.o(86318);
        });
        AppMethodBeat.o(86314);
    }
}
