/*
 * Stand-in for the Huawei update SDK's logger (outside code, not served): android.util.Log.
 */
package com.huawei.updatesdk.support.base.log.core.impl;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
