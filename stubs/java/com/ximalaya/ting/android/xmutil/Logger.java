/*
 * Stand-in for the utility SDK's logger (com.ximalaya.ting.android.xmutil), outside code that no
 * registry serves: hands each line on to android.util.Log.
 */
package com.ximalaya.ting.android.xmutil;

import android.util.Log;

public class Logger {
    public static boolean isDebug = false;
    private static final String TAG = "XmLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** The SDK also copies these lines to a file on the SD card in debug builds; here they go to the log. */
    public static void logToSd(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
