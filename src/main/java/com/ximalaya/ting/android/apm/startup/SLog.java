/*
 * Debug log wrapper: d forwards to Log.d only while sDebuggable is true, and ApmStartUpModule.init
 * sets that flag.
 */
package com.ximalaya.ting.android.apm.startup;

import android.util.Log;

/**
 * 启动模块日志，只在调试包中输出
 */
public class SLog {
    /**
     * Package-private and false until it is set, so logs are dropped by default.
     */
    static boolean sDebuggable;

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static void d(String tag, String msg) {
        if (sDebuggable) {
            Log.d(tag, msg);
        }
    }
}
