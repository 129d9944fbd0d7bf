package com.aldazo.aispeaker.xtzs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;

/**
 * Asks for an app link (ovs://..., H5 addresses) to be opened: it is logged and handed on the
 * SDK's way (JumpUtil, an EventTag), which the app's router L opens. log, open, jump and
 * openLink are the names its callers use for the same thing.
 */
public class JumpLogger {
    private static final String TAG = "JumpLogger";

    public static void jump(String url) {
        Log.d(TAG, "jump: " + url);
        if (!TextUtils.isEmpty(url)) {
            JumpUtil.goToWhere(url);
        }
    }

    public static void log(String url) {
        jump(url);
    }

    public static void open(String url) {
        jump(url);
    }

    public static void openLink(String url) {
        jump(url);
    }
}
