package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.net.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.report.config.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.util.LogUtil;
import com.ximalaya.ting.android.xmtrace.A.j;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

/**
 * Receives the Wi-Fi connect outcome and moves all handling onto the UI thread, so
 * connectResultCount is only read and changed there.
 */
class WifiConnectCallback implements ConnectCallback {
    final BleWifiConnectActivity activity;

    WifiConnectCallback(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
    }

    @Override
    public void onConnectedSucceed() {
        // Each AppMethodBeat.i is paired with AppMethodBeat.o of the same number on every exit
        // path, including the early returns.
        AppMethodBeat.i(94987);
        LogUtil.d("WifiConnectActivity", "有响应");
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(94994);
                BleWifiConnectActivity bleWifiConnectActivity = WifiConnectCallback.this.activity;
                // Only the first connect result is handled
                bleWifiConnectActivity.connectResultCount++;
                if (bleWifiConnectActivity.connectResultCount > 1) {
                    AppMethodBeat.o(94994);
                    return;
                }
                // A success report with no Wi-Fi name is handled as a failure: failure toast,
                // failure callback and a failure report.
                if (TextUtils.isEmpty(bleWifiConnectActivity.wifiName)) {
                    LogUtil.d("WifiConnectActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                    if (!WifiConnectCallback.this.activity.isFinishing()) {
                        WifiConnectCallback.this.activity.showToast("WiFi连接失败");
                    }
                    WifiConnectCallback.this.activity.onWifiConnectFailed();
                    ConfigStateManager.reportWifiConnect("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                    AppMethodBeat.o(94994);
                    return;
                }
                // Success handling waits one second, but retryCount is reset right away, before
                // this delayed block runs.
                WifiConnectCallback.this.activity.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(94998);
                        BleWifiConnectActivity connectActivity = WifiConnectCallback.this.activity;
                        // Whole seconds since the connect started, truncated; 2,900 ms gives 2.
                        long costTime = (SystemClock.elapsedRealtime() - connectActivity.connectStartTime) / 1000L;
                        j traceBuilder = new j();
                        traceBuilder.e(9593);
                        traceBuilder.a("slipPage");
                        traceBuilder.a("currPage", "connectingWifi");
                        // productType 0 is reported as "2", any other value as "3".
                        traceBuilder.a("prodId", connectActivity.productType == 0 ? "2" : "3");
                        traceBuilder.a();
                        if (!connectActivity.isFinishing()) {
                            connectActivity.showToast("WiFi连接成功");
                        }
                        ConfigStateManager.reportWifiConnect("成功", "cosTime: " + costTime);
                        Log.i("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                        LogUtil.d("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                        // Credentials are stored only for WIFI and HOT_SPOT modes; the hotspot
                        // password is keyed by the hotspot name.
                        if (connectActivity.networkMode == BleWifiConnectActivity.NetworkMode.WIFI) {
                            AccountStore.saveWifiAccount(connectActivity.wifiName, connectActivity.wifiPassword);
                        } else if (connectActivity.networkMode == BleWifiConnectActivity.NetworkMode.HOT_SPOT) {
                            AccountStore.saveHotspotName(connectActivity.wifiName);
                            AccountStore.saveHotspotPassword(connectActivity.wifiName, connectActivity.hotspotPassword);
                        }
                        // markConfigured runs before onWifiConnectSucceed, so the configured state
                        // is already saved when the activity reacts.
                        AccountStore.markConfigured();
                        connectActivity.onWifiConnectSucceed();
                        AppConfig.getInstance().homeFrom().put(true);
                        AppMethodBeat.o(94998);
                    }
                }, 1000L);
                WifiConnectCallback.this.activity.retryCount = 0;
                AppMethodBeat.o(94994);
            }
        });
        AppMethodBeat.o(94987);
    }

    @Override
    public void onConnectedFailed(final int errorCode) {
        AppMethodBeat.i(94989);
        LogUtil.d("WifiConnectActivity", String.format(Locale.getDefault(), "errorCode = %d, msg = %s", Integer.valueOf(errorCode), "Wi-Fi连接失败"));
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(94991);
                BleWifiConnectActivity bleWifiConnectActivity = WifiConnectCallback.this.activity;
                // Only the first connect result is handled
                bleWifiConnectActivity.connectResultCount++;
                if (bleWifiConnectActivity.connectResultCount > 1) {
                    AppMethodBeat.o(94991);
                    return;
                }
                // Only codes 1500, 1580 and 1581 show a toast and send a report; any other code
                // goes straight to the failure callback.
                if (errorCode == 1500) {
                    bleWifiConnectActivity.showToast("连接超时");
                    ConfigStateManager.reportWifiConnect("失败", "连接超时");
                } else if (errorCode == 1580) {
                    bleWifiConnectActivity.showToast("上传用户信息失败");
                    ConfigStateManager.reportWifiConnect("失败", "上传用户信息失败");
                } else if (errorCode == 1581) {
                    bleWifiConnectActivity.showToast("获取连接状态失败");
                    ConfigStateManager.reportWifiConnect("失败", "获取连接状态失败");
                }
                // Logged for every error code, not only timeouts.
                LogUtil.d("WifiConnectActivity", "超时");
                WifiConnectCallback.this.activity.onWifiConnectFailed();
                AppMethodBeat.o(94991);
            }
        });
        AppMethodBeat.o(94989);
    }
}
