package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

/**
 * Keeps the application's base context from attachBaseContext, for helpers that have no context
 * of their own (toasts, cache size).
 */
public class BaseContextHolder {
    private static Context sContext;

    public static void attach(Context base) {
        sContext = base;
    }

    public static Context getContext() {
        return sContext;
    }
}
