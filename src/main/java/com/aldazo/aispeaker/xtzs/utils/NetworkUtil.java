package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.utils.NetUtil;

import java.util.List;

/**
 * Network state as the app's screens ask for it, on top of the SDK's NetUtil.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        return NetUtil.isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        return NetUtil.isNetworkConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtil.isWifiNetWork(context);
    }

    /**
     * Whether the Wi-Fi the phone is on asks for a password; false when it is open or unknown.
     */
    public static boolean isWifiEncrypted(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        List<WifiConfiguration> configs = wifi == null ? null : wifi.getConfiguredNetworks();
        if (info == null || configs == null || TextUtils.isEmpty(info.getSSID())) {
            return false;
        }
        for (WifiConfiguration config : configs) {
            if (info.getSSID().equals(config.SSID)) {
                return !config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
            }
        }
        return false;
    }
}
