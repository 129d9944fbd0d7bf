/*
 * Receives the outcome of sending Wi-Fi credentials to the speaker and drives one of two screens,
 * chosen by constructor: the full connect activity or the cost-down one. Each callback moves to
 * the UI thread, bumps a counter shared by both outcomes, and acts only on the first result. A
 * success with a known network name waits one second, then logs timing, saves the credentials by
 * network mode, clears the control speaker and hands off to the screen. A success without a name,
 * or any failure, shows a toast, reports the failure and calls the screen's failure handler.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

class WifiConnectCallback implements ConnectCallback {
    /**
     * Set only by the full-screen constructor; null when the callback serves the cost-down screen.
     */
    final BleWifiConnectActivity activity;

    /**
     * Set instead of activity for the cost-down screen, whose outcome is handled by the
     * costDown* methods.
     */
    final BleWifiConnectCostDownActivity costDownActivity;

    WifiConnectCallback(BleWifiConnectActivity bleWifiConnectActivity) {
        this.activity = bleWifiConnectActivity;
        this.costDownActivity = null;
    }

    WifiConnectCallback(BleWifiConnectCostDownActivity activity) {
        this.activity = null;
        this.costDownActivity = activity;
    }

    @Override
    public void onConnectedSucceed() {
        // Exactly one screen field is set, so this check routes the whole callback; the cost-down
        // path does its own AppMethodBeat bracketing.
        if (costDownActivity != null) {
            costDownSucceed();
            return;
        }
        AppMethodBeat.i(94987);
        LogUtil.d("WifiConnectActivity", "有响应");
        // All work below runs on the UI thread, so these two callbacks never update the counter at
        // the same time.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(94994);
                BleWifiConnectActivity bleWifiConnectActivity = WifiConnectCallback.this.activity;
                // Only the first connect result is handled
                bleWifiConnectActivity.connectResultCount++;
                // The counter is shared with onConnectedFailed: a success followed by a failure
                // gives 1, which is handled, then 2, which is ignored.
                if (bleWifiConnectActivity.connectResultCount > 1) {
                    AppMethodBeat.o(94994);
                    return;
                }
                // An empty or null wifiName turns a reported success into a failure, with the same
                // toast-and-report steps as the failure path.
                if (TextUtils.isEmpty(bleWifiConnectActivity.wifiName)) {
                    LogUtil.d("WifiConnectActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                    // The toast is skipped while the activity is finishing, but the failure
                    // handler and the report still run.
                    if (!WifiConnectCallback.this.activity.isFinishing()) {
                        WifiConnectCallback.this.activity.showToast("WiFi连接失败");
                    }
                    WifiConnectCallback.this.activity.onWifiConnectFailed();
                    ConfigStateManager.reportWifiConnect("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                    AppMethodBeat.o(94994);
                    return;
                }
                // The success steps run one second later on the activity's handler, while
                // retryCount is reset at once below.
                WifiConnectCallback.this.activity.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(94998);
                        BleWifiConnectActivity connectActivity = WifiConnectCallback.this.activity;
                        // Elapsed time includes the one-second delay and is truncated to whole
                        // seconds; for example, 12,800 ms gives 12.
                        long costTime = (SystemClock.elapsedRealtime() - connectActivity.connectStartTime) / 1000L;
                        TraceBuilder traceBuilder = new TraceBuilder();
                        // The trace reports the connecting-Wi-Fi page with the same prodId rule as
                        // the exit trace: productType 0 gives "2", and anything else gives "3".
                        traceBuilder.setMetaId(9593);
                        traceBuilder.setServiceId("slipPage");
                        traceBuilder.putParam("currPage", "connectingWifi");
                        traceBuilder.putParam("prodId", connectActivity.productType == 0 ? "2" : "3");
                        traceBuilder.send();
                        if (!connectActivity.isFinishing()) {
                            connectActivity.showToast("WiFi连接成功");
                        }
                        ConfigStateManager.reportWifiConnect("成功", "cosTime: " + costTime);
                        Log.i("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                        LogUtil.d("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                        // Wi-Fi mode stores the name with the Wi-Fi password; hotspot mode also
                        // records the hotspot name and stores it with the hotspot password; any
                        // other mode saves nothing.
                        if (connectActivity.networkMode == BleWifiConnectActivity.NetworkMode.WIFI) {
                            AccountStore.putStringPref(connectActivity.wifiName, connectActivity.wifiPassword);
                        } else if (connectActivity.networkMode == BleWifiConnectActivity.NetworkMode.HOT_SPOT) {
                            AccountStore.setHotspotName(connectActivity.wifiName);
                            AccountStore.setStringPref(connectActivity.wifiName, connectActivity.hotspotPassword);
                        }
                        // clearControlSpeaker runs before onWifiConnectSucceed, so the old control
                        // speaker is forgotten before the activity fetches the speaker list again.
                        AccountStore.clearControlSpeaker();
                        connectActivity.onWifiConnectSucceed();
                        AppConfig.getInstance().homeFrom().put(true);
                        AppMethodBeat.o(94998);
                    }
                }, 1000L);
                // This reset happens before the delayed success steps run, so retryCount is
                // already 0 if the activity reads it during the wait.
                WifiConnectCallback.this.activity.retryCount = 0;
                AppMethodBeat.o(94994);
            }
        });
        AppMethodBeat.o(94987);
    }

    @Override
    public void onConnectedFailed(final int errorCode) {
        if (costDownActivity != null) {
            costDownFailed(errorCode);
            return;
        }
        AppMethodBeat.i(94989);
        // The log always carries the same fixed message; only the code varies.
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
                // Each of the three recognised codes shows its own toast and report; any other
                // code skips both and goes straight to the failure handler.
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
                LogUtil.d("WifiConnectActivity", "超时");
                // Called for every failure handled here, whatever the code.
                WifiConnectCallback.this.activity.onWifiConnectFailed();
                AppMethodBeat.o(94991);
            }
        });
        AppMethodBeat.o(94989);
    }

    // Cost-down screen: both outcomes hop to the UI thread and share callbackCount. Only the first
    // result, of either kind, is acted on; later ones return early.
    private void costDownFailed(int errorCode) {
        // Mirrors onConnectedFailed, but uses the cost-down counter and its static onConnectFailed
        // handler.
        AppMethodBeat.i(86316);
        LogUtil.debug("WifiConnectActivity",
                String.format(Locale.getDefault(), "errorCode = %d, msg = %s", errorCode, "Wi-Fi连接失败"));
        costDownActivity.runOnUiThread(() -> {
            AppMethodBeat.i(86317);
            costDownActivity.callbackCount++;
            if (costDownActivity.callbackCount > 1) {
                AppMethodBeat.o(86317);
                return;
            }
            // Same code mapping as the full screen: unrecognised codes get no toast or report.
            if (errorCode == 1500) {
                costDownActivity.showToast("连接超时");
                ConfigStateManager.reportWifiConnect("失败", "连接超时");
            } else if (errorCode == 1580) {
                costDownActivity.showToast("上传用户信息失败");
                ConfigStateManager.reportWifiConnect("失败", "上传用户信息失败");
            } else if (errorCode == 1581) {
                costDownActivity.showToast("获取连接状态失败");
                ConfigStateManager.reportWifiConnect("失败", "获取连接状态失败");
            }

            LogUtil.debug("WifiConnectActivity", "超时");
            BleWifiConnectCostDownActivity.onConnectFailed(costDownActivity);
            AppMethodBeat.o(86317);
        });
        AppMethodBeat.o(86316);
    }

    /**
     * Mirrors the full-screen success path step by step, except that it sends no trace event and
     * hands off through the static onConnectSucceeded.
     */
    private void costDownSucceed() {
        AppMethodBeat.i(86314);
        LogUtil.debug("WifiConnectActivity", "有响应");
        costDownActivity.runOnUiThread(() -> {
            AppMethodBeat.i(86318);
            costDownActivity.callbackCount++;
            if (costDownActivity.callbackCount > 1) {
                AppMethodBeat.o(86318);
                return;
            }
            // An empty name turns a success into a failure here too.
            if (TextUtils.isEmpty(costDownActivity.wifiName)) {
                LogUtil.debug("WifiConnectActivity", "WiFi连接失败:onConnectedSucceed-isEmpty");
                if (!costDownActivity.isFinishing()) {
                    costDownActivity.showToast("WiFi连接失败");
                }
                BleWifiConnectCostDownActivity.onConnectFailed(costDownActivity);
                ConfigStateManager.reportWifiConnect("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                AppMethodBeat.o(86318);
                return;
            }
            costDownActivity.mHandler.postDelayed(() -> {
                AppMethodBeat.i(86320);
                // Whole seconds, including the one-second wait, as on the full screen.
                long cosTime = (SystemClock.elapsedRealtime() - costDownActivity.connectStartTime) / 1000;
                if (!costDownActivity.isFinishing()) costDownActivity.showToast("WiFi连接成功");
                ConfigStateManager.reportWifiConnect("成功", "cosTime: " + cosTime);
                Log.i("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                LogUtil.debug("WifiConnectActivity", "WiFi连接成功:onConnectedSucceed-hasWifiName");
                if (costDownActivity.networkMode == BleWifiConnectCostDownActivity.NetworkMode.WIFI) {
                    AccountStore.putStringPref(costDownActivity.wifiName, costDownActivity.wifiPassword);
                } else if (costDownActivity.networkMode == BleWifiConnectCostDownActivity.NetworkMode.HOT_SPOT) {
                    AccountStore.setHotspotName(costDownActivity.wifiName);
                    AccountStore.setStringPref(costDownActivity.wifiName, costDownActivity.hotspotPassword);
                }
                // As on the full screen, the control speaker is cleared before the screen's
                // success handler runs.
                AccountStore.clearControlSpeaker();
                BleWifiConnectCostDownActivity.onConnectSucceeded(costDownActivity);
                AppConfig.getInstance().homeFrom().put(true);
                AppMethodBeat.o(86320);
            }, 1000L);


            // Reset immediately, before the delayed block runs.
            costDownActivity.retryCount = 0;
            AppMethodBeat.o(86318);
        });
        AppMethodBeat.o(86314);
    }
}
