package com.aldazo.aispeaker.xtzs.m.smartconfig;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.orion.OrionClient;

import java.util.List;
import java.util.Random;

/**
 * Helpers of the Wi-Fi set-up: the phone's current network and the values the speaker is given.
 */
public class WifiUtils {
    /** Key auth types the speaker understands. */
    public static final int AUTH_NONE = 0;
    public static final int AUTH_WPA = 1;
    public static final int AUTH_WEP = 2;

    /** Made once per run; the speaker gets it with its settings and the status poll names it. */
    private static final int WIFI_KEY = 1000 + new Random().nextInt(9000);

    public static int getWifiKey() {
        return WIFI_KEY;
    }

    /**
     * The saved configuration of the network the phone is connected to, or null.
     */
    public static WifiConfiguration getCurrentWifiConfiguration(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (info == null || configurations == null) {
            return null;
        }
        for (WifiConfiguration configuration : configurations) {
            if (configuration.networkId == info.getNetworkId()) {
                return configuration;
            }
        }
        return null;
    }

    public static int getAuthType(WifiConfiguration configuration) {
        if (configuration == null) {
            return AUTH_NONE;
        }
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                || configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
            return AUTH_WPA;
        }
        return configuration.wepKeys[0] != null ? AUTH_WEP : AUTH_NONE;
    }

    /**
     * Refreshes the content platform's token that the speaker signs in with; success hands on the
     * XYRefreshXmlyToken.
     */
    public static void refreshOrionToken(final ResultCallback callback) {
        OrionClient.getInstance().refreshThirdToken(0, new XYRefreshXmlyTokenCallBack() {
            @Override
            public void onResponse(XYRefreshXmlyToken token) {
                callback.onSuccess(token);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFail(msg);
            }
        });
    }
}
