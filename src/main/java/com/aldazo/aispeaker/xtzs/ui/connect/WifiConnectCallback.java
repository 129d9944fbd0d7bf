/*
 * Receives the Wi-Fi provisioning result from the smart-config processor and handles it on the UI
 * thread of WifiConnectActivity. A failure shows a toast and a report for three known codes, then
 * shows the failure state. The first success waits one second, sends a trace event and reports the
 * elapsed time. It then saves the credentials, refreshes the device list and posts
 * WifiConnectedEvent. It reads and writes attemptCount, failCount, ssid, password and
 * connectStartTime on the activity.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.m.smartconfig.processor.ConnectCallback;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.ximalaya.ting.android.xmtrace.TraceManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

class WifiConnectCallback implements ConnectCallback {

    private static final String TAG = "WifiConnectActivity";

    final WifiConnectActivity activity;

    WifiConnectCallback(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectedFailed(int errorCode) {

             LogUtil.d(TAG, String.format(Locale.getDefault(), "errorCode = %d, msg = %s", errorCode, "Wi-Fi连接失败"));

             // UI work is posted with runOnUiThread, so it runs on the main thread whatever thread
             // calls this method.
             activity.runOnUiThread(() -> {
                 // Returns early while the screen is in the background, so no toast and no
                 // result is recorded.
                 if (activity.isActivityInBackground(WifiConnectActivity.class, activity)) {
                     LogUtil.d(TAG, "当前Activity不在前台");
                     return;
                 }
                 //根据ErrorCode提示；1500超时，;1580上传用户信息失败;1581获取连接状态失败
                 if (errorCode == 1500) {

                     activity.showToast("连接超时");
                     ConfigStateManager.reportWifiConnect("失败", "连接超时");


                 } else if (errorCode == 1580) {

                     activity.showToast("上传用户信息失败");
                     ConfigStateManager.reportWifiConnect("失败", "上传用户信息失败");

                 } else if (errorCode == 1581) {

                     activity.showToast("获取连接状态失败");
                     ConfigStateManager.reportWifiConnect("失败", "获取连接状态失败");

                 }
                 LogUtil.d(TAG, "超时");

                 // Every failure that gets past the background check ends here. Codes other than
                 // the three above get no toast or report but still reach this call.
                 activity.showConnectFailure();
             });
     }

    @Override
     public void onConnectedSucceed() {
         LogUtil.d(TAG, "有响应");
         activity.runOnUiThread(() -> {
             // Counts successes, and only the first one goes on; for example, a second call finds
             // attemptCount at 2 and returns at once.
             activity.attemptCount++;
             if (activity.attemptCount > 1) {
                 return;
             }
             // An empty or null ssid is handled as a failure even though the device reported
             // success.
             if (TextUtils.isEmpty(activity.ssid)) {

                 LogUtil.d(TAG, "WiFi连接失败:onConnectedSucceed-isEmpty");
                 activity.showToast("WiFi连接失败");
                 activity.showConnectFailure();
                 ConfigStateManager.reportWifiConnect("失败", "WiFi连接失败:onConnectedSucceed-isEmpty");
                 return;
             }
             // The success steps run one second later on mHandler.
             activity.mHandler.postDelayed(() -> {

                 // Elapsed whole seconds since connectStartTime, truncated; for example, 12,800 ms
                 // gives 12.
                 long costTime = (SystemClock.elapsedRealtime() - activity.connectStartTime) / 1000;
                 TraceManager.TraceBuilder traceBuilder = new TraceManager.TraceBuilder();
                 traceBuilder.setMetaId(9593);
                 traceBuilder.setServiceId("slipPage");
                 traceBuilder.putParam("currPage", "connectingWifi");
                 traceBuilder.putParam("prodId", "1");
                 traceBuilder.send();
                 activity.showToast("WiFi连接成功");
                 ConfigStateManager.reportWifiConnect("成功", "cosTime: " + costTime);
                 LogUtil.d(TAG, "WiFi连接成功:onConnectedSucceed-hasWifiName");

                 // Saves the ssid and password through AccountStore and clears the
                 // controlled-speaker selection before the device list is fetched.
                 AccountStore.putStringPref(activity.ssid, activity.password);
                 AccountStore.clearControlSpeaker();
                 activity.fetchDeviceList();
                 EventBus.getDefault().post(new WifiConnectedEvent()); //通知已连接
                 AppConfig.getInstance().homeFrom().put(true);
             }, 1_000);
             // Reset as soon as the first success is accepted, before the delayed steps run; the
             // empty-ssid path returns without resetting it.
             activity.failCount = 0;
         });
     }
 }
