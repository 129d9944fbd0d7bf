package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.WifiHelpFragment;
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

    /** The app's Wi-Fi help: the networks a speaker can join, and the hot line. */
    public static void showWifiHelp(Activity activity) {
        activity.startActivity(ContainsFragmentActivity.getStartIntent(activity, WifiHelpFragment.class, "帮助"));
    }
}
