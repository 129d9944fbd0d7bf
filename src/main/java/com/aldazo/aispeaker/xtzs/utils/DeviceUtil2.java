package com.aldazo.aispeaker.xtzs.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.DeviceInfoUtils;

/**
 * The phone's identity that the cloud requests carry (its Android id).
 */
public class DeviceUtil2 {

    public static void initDeviceInfo() {
        String androidId = Settings.Secure.getString(BaseApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceInfoUtils.getInstance().setAndroidId(androidId);
    }

    /**
     * Fills the device info when it is still missing.
     */
    public static void check() {
        if (TextUtils.isEmpty(DeviceInfoUtils.getInstance().getAndroidId())) {
            initDeviceInfo();
        }
    }
}
