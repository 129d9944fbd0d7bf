/*
 * Static helpers for the current time in whole seconds, the device's ANDROID_ID, the app's version
 * name and opening the phone dialer. The no-argument variants read the context from OrionClient,
 * so they need it to be available.
 */
package com.sdk.orion.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.sdk.orion.orion.OrionClient;

/**
 * 公共方法: 时间, 设备 id, 版本号, 拨号
 */
public class PublicMethod {

    /**
     * 当前时间, 单位秒
     */
    public static long getSystemTimelong() {
        // Integer division drops the milliseconds: 1234567 ms gives 1234 s.
        return System.currentTimeMillis() / 1000;
    }

    public static String getSystemTimeString() {
        return String.valueOf(getSystemTimelong());
    }

    /**
     * 本机的 ANDROID_ID (宿主已写入 DeviceInfoUtils 时用其值)
     */
    public static String getDeviceId() {
        // A non-null value held by DeviceInfoUtils wins; the system setting is read only when it
        // holds null.
        String androidId = DeviceInfoUtils.getInstance().getAndroidId();
        if (androidId != null) {
            return androidId;
        }
        return Settings.Secure.getString(OrionClient.getOrionContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 应用的版本名, 取不到时为空串
     */
    public static String getVersion(Context context) {
        try {
            // Flags value 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion() {
        return getVersion(OrionClient.getOrionContext());
    }

    /**
     * 打开拨号界面, url 形如 tel:10086
     */
    public static void call(Activity activity, String url) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no CALL_PHONE
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }
}
