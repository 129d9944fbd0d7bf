/*
 * Receives the result of a token refresh and starts the Wi-Fi connection on the activity either
 * way. It uses the password typed in passwordInput and the security type of the chosen network.
 * onSuccess passes the first entry's third-party access token, while onFail uses
 * Constant.getOrionToken instead. Both paths record the Wi-Fi choice in ConfigStateManager before
 * calling requestDeviceCodeAndConnect.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.net.wifi.WifiConfiguration;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.aldazo.aispeaker.xtzs.config.state.ConfigStateManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.utils.Constant;

class WifiTokenCallback implements ResultCallback {
    final WifiConnectActivity activity;
    final WifiConfiguration configuration;
    final String wifiName;
    final boolean enabled;
    final int networkId;

    WifiTokenCallback(WifiConnectActivity activity, WifiConfiguration configuration, String wifiName, boolean enabled, int networkId) {
        this.activity = activity;
        this.configuration = configuration;
        this.wifiName = wifiName;
        this.enabled = enabled;
        this.networkId = networkId;
    }

    public void handleToken(@NonNull XYRefreshXmlyToken token) {

        String temp = activity.getEditStr(activity.passwordInput);
        // Null or blank input becomes an empty string, so the password passed on is never null.
        String password = TextUtils.isEmpty(temp) ? "" : temp;
        int authType = WifiUtils.getAuthType(configuration);
        // A network reporting auth type 0 but with a typed password is sent as type 1. For
        // example, type 0 with "abc12345" becomes 1, while type 0 with no password stays 0.
        if (authType == 0 && !TextUtils.isEmpty(password)) {
            authType = 1;
        }
        ConfigStateManager.recordWifi(wifiName, password, enabled);
        // Only the first list entry's token is used, so get(0) needs the list to have at least one
        // entry.
        activity.requestDeviceCodeAndConnect(wifiName, password,
                authType, networkId, enabled, token.getList().get(0).getThirdAccessToken());
    }

    @Override
    public void onFail(String message) {

        String temp = activity.getEditStr(activity.passwordInput);
        String password = TextUtils.isEmpty(temp) ? "" : temp;
        int authType = WifiUtils.getAuthType(configuration);
        if (authType == 0 && !TextUtils.isEmpty(password)) {
            authType = 1;
        }
        ConfigStateManager.recordWifi(wifiName, password, enabled);
        // Same steps as handleToken, but with the Orion token in place of the refreshed one.
        activity.requestDeviceCodeAndConnect(wifiName, password,
                authType, networkId, enabled, Constant.getOrionToken());
    }

    @Override
    public void onSuccess(@NonNull Object response) {
        handleToken((XYRefreshXmlyToken) response);
    }
}
