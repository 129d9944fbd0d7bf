package com.aldazo.aispeaker.xtzs.env;

import android.os.Build;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.sdk.orion.utils.DeviceUtil;

/**
 * One line about the phone and the app that goes at the top of the uploaded logs.
 */
public class SystemMessageHelper {

    public static String getSystemMessage() {
        return "brand=" + Build.BRAND + ", model=" + Build.MODEL + ", android=" + Build.VERSION.RELEASE
                + ", sdk=" + Build.VERSION.SDK_INT + ", app=" + DeviceUtil.getVersionName(SpeakerApp.getAppContext());
    }
}
