// Stand-in for the content platform SDK (outside code): the SDK's log, written to logcat.
package com.ximalaya.ting.android.opensdk.util;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.i("XmSdk", message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logToSd(String message) {
        Log.i("XmSdk", message);
    }
}
