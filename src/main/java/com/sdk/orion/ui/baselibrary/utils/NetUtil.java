/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, and
 * finds the device's local IPv4 address by walking the network interfaces. Both connectivity
 * checks go through getActiveNetworkInfo, which returns null for a null context or a missing
 * service, so the checks report false instead of throwing.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sdk.orion.ui.baselibrary.BaseApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络状态工具
 */
public class NetUtil {

    public static boolean isNetworkConnected() {
        // Uses BaseApp's application context, so no Activity is needed.
        return checkNetWrokAvailable(BaseApp.getAppContext());
    }

    public static boolean checkNetWrokAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetWork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A connected mobile network, or any other network that is not Wi-Fi, returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or when there is no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 本机的第一个非回环 IPv4 地址, 没有时返回 null
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces and addresses are visited in the order the system lists them, and the
            // first match wins; IPv6 and loopback addresses are skipped, not returned.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
