/*
 * Thin wrappers over android.util.Log, gated by the public enable flag: i and info log at info
 * level, log and debug at debug level, and e at error level.
 */
package com.ximalaya.ting.android.xmtrace.util;

import android.util.Log;

/**
 * 埋点日志，只在 enable 打开时输出
 */
public class TraceLog {
    public static boolean enable = false;

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (enable) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enable) Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (enable) Log.i(tag, String.valueOf(msg));
    }
}
