/*
 * Writes debug logs under the fixed tag OrionSdk or under a tag the caller gives.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtils {
    private static final String TAG = "OrionSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
