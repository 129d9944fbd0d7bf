package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.utils.PublicMethod;

/**
 * The phone's device id, as the app's push alias and web pages use it, and the names the app's
 * speakers announce themselves with over Bluetooth.
 */
public class DeviceNameFilter {
    private static final String SPEAKER_NAME_PREFIX = "小谈-";

    public static String getDeviceId() {
        return PublicMethod.getDeviceId();
    }

    public static boolean isSupportedName(String name) {
        return name != null && name.startsWith(SPEAKER_NAME_PREFIX);
    }

    /** The help page on the Wi-Fi networks a speaker can join. */
    public static void showWifiHelp(Activity activity) {
        OrionWebViewPage.startWebViewActivity(activity, "帮助", WebUrls.WIFI_HELP_URL);
    }
}
