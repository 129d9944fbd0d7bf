/*
 * Stand-in for blankj's AndroidUtilCode (support-library build not served): android.util.Log.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
