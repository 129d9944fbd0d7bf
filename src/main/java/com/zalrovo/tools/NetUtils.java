/*
 * Describes network state as text for logs, reading system services through BaseApp's application
 * context on each call. It reports the active network's type name, its DNS servers joined by
 * commas, and the connected Wi-Fi SSID with a label prefix.
 */
package com.zalrovo.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sdk.orion.ui.baselibrary.BaseApp;

import java.net.InetAddress;

/**
 * 网络状态的描述, 用于页面加载出错时的日志
 */
public class NetUtils {

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) BaseApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 当前网络的类型, 如 WIFI, MOBILE; 没有网络时为 NONE
     */
    public static String getNetworkType() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        // A network that exists but isn't connected also reports NONE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * 当前网络的 DNS 服务器, 以逗号分隔
     */
    public static String getDnsServers() {
        Network network = connectivity().getActiveNetwork();
        // No active network, or no link properties for it, gives an empty string.
        LinkProperties properties = network == null ? null : connectivity().getLinkProperties(network);
        if (properties == null) {
            return "";
        }
        StringBuilder servers = new StringBuilder();
        for (InetAddress address : properties.getDnsServers()) {
            // A comma goes only between entries, so two servers give "a,b" with no trailing comma.
            if (servers.length() > 0) {
                servers.append(',');
            }
            servers.append(address.getHostAddress());
        }
        return servers.toString();
    }

    /**
     * 连接的 WiFi 名称
     */
    public static String getWiFiNameMsg() {
        WifiManager wifiManager = (WifiManager) BaseApp.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Android usually reports the SSID wrapped in double quotes, and they are kept as is; no
        // connection info gives an empty string.
        return info == null ? "" : "  wifi = " + info.getSSID();
    }
}
