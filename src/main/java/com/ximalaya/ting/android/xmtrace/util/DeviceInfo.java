/*
 * Collects device fields for upload headers. Model, manufacturer and OS release are read once from
 * Build; carrier, network mode, Wi-Fi IP and screen size are read on each call. The Context-based
 * getters catch exceptions and return an empty string instead. getScreenSize is the exception,
 * since it has no such guard.
 */
package com.ximalaya.ting.android.xmtrace.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 上传公共头用到的设备信息
 */
public class DeviceInfo {
    public static final String deviceType = Build.MODEL;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String os = Build.VERSION.RELEASE;
    /**
     * Public and mutable, starting empty; nothing in this class assigns it.
     */
    public static String macAddress = "";

    public static String getCarrierOperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkMode(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // "none" means there is no active or connected network, which is different from
                // "", the result when the lookup threw.
                return "none";
            }
            // Any connected type other than Wi-Fi, Ethernet included, reports "mobile".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "";
        }
    }

    /** 应用不读取设备识别码 */
    public static String getImei(Context context) {
        return "";
    }

    public static String getIp(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        } catch (Exception e) {
            return "";
        }
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel size for the current display configuration, width first.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
