/*
 * Handles the reply to a device-code request from BleWifiConnectCostDownActivity. On success it
 * stores the code, writes the Wi-Fi credentials through BleManager, resets retryCount and posts
 * pollRunnable to start polling. On failure it repeats the same requestDeviceCode call until
 * retryCount reaches maxRetryCount.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.os.SystemClock;
import android.widget.Toast;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 授权回调
 */
class AuthorizeCallback extends JsonXYCallback {
    final BleWifiConnectCostDownActivity activity;
    /**
     * SSID, password, flag and type are kept so that a failed request can be repeated with
     * identical arguments.
     */
    final String ssid;
    final String password;
    final boolean flag;
    final int type;
    AuthorizeCallback(BleWifiConnectCostDownActivity activity, String ssid, String password, boolean flag, int type) {
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
        this.flag = flag;
        this.type = type;
    }

    public void handleAuthorize(XYAuthorizeBean response) {
        AppMethodBeat.i(74703);
        // The code goes into Constant first and AccountStore reads it back from there, so these
        // steps must stay in this order.
        Constant.saveAuthorizeCode(response.getDeviceCode());
        LogUtil.debug("WifiConnectActivity", "getOrionCode success");
        AccountStore.setOrionCode(Constant.getAuthorizeCode());
        LogUtil.debug("WifiConnectActivity", "getOrionCode success getWifiKey");
        // The third value is the stored code and the Wi-Fi key joined by '&'. flag is sent as "1"
        // or "0".
        BleManager.getInstance().writeData(ssid, password, AccountStore.getOrionCode() + "&" + WifiUtils.getWifiKey(), flag ? "1" : "0");
        activity.retryCount = 0;
        activity.handler.post(activity.pollRunnable);
        AppMethodBeat.o(74703);
    }

    @Override
    public void onFailed(int errorCode, String e) {
        AppMethodBeat.i(74707);
        LogUtil.debug("WifiConnectActivity", "getOrionCode fail code: " + errorCode + ", msg: " + e);
        activity.retryCount++;
        // Example with maxRetryCount 3: the first and second failures retry, and the third resets
        // the counter to 0 and shows the failure toast.
        if (activity.retryCount < activity.maxRetryCount) {
            LogUtil.info("WifiConnectActivity", "getOrionCode retry");
            SystemClock.sleep(100);
            BleWifiConnectCostDownActivity.requestDeviceCode(activity, ssid, password, type, flag);
        } else {
            activity.retryCount = 0;
            Toast.makeText(activity, "联网失败", Toast.LENGTH_LONG).show();
        }
        AppMethodBeat.o(74707);
    }

    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(74711);
        handleAuthorize((XYAuthorizeBean) o);
        AppMethodBeat.o(74711);
    }
}
