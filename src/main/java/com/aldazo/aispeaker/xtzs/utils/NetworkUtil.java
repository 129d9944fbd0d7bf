package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.m.smartconfig.WifiUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

/**
 * The phone's network.
 */
public class NetworkUtil {

    /** Whether the phone is on any network. */
    public static boolean isNetworkAvailable() {
        return NetUtil.checkNetWrokAvailable(SpeakerApp.getAppContext());
    }

    /** Second name of isNetworkAvailable (the login screen's). */
    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtil.isWifiNetWork(context);
    }

    /**
     * Whether the Wi-Fi the phone is on asks for a password; an unknown network counts as encrypted.
     */
    public static boolean isWifiEncrypted(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration configuration = wifiManager == null ? null : WifiUtils.getCurrentWifiConfiguration(wifiManager);
        return configuration == null || WifiUtils.getAuthType(configuration) != WifiUtils.AUTH_NONE;
    }
}
