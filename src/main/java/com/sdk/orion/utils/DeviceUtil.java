/*
 * Reads phone details: the app version through PublicMethod, the SIM operator name, Build.MODEL
 * and the type of the active network.
 */
package com.sdk.orion.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 手机的信息: 应用版本, 运营商, 机型, 网络类型
 */
public class DeviceUtil {

    public static String getVersionName(Context context) {
        return PublicMethod.getVersion(context);
    }

    /**
     * SIM 卡运营商的名称, 没有时为空串
     */
    public static String getCarrierOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager and a null operator name both give the empty string.
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * "wifi", "mobile" 或无网络时 "none"
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // With no active network, or one that is not connected, the result is none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than TYPE_WIFI, ethernet for example, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
