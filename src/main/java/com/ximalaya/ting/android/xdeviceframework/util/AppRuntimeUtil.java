/*
 * Keeps the application context from init until release. getAppContext falls back to
 * BaseContextHolder's context when none is set, so it can still return null before either is
 * attached.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

/**
 * Application-wide runtime state: the application context from start-up until the app exits.
 */
public class AppRuntimeUtil {
    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
        // BaseContextHolder is filled only when empty, so a base context attached earlier is kept.
        if (BaseContextHolder.getContext() == null) {
            BaseContextHolder.attach(sAppContext);
        }
    }

    public static void release() {
        sAppContext = null;
    }

    public static Context getAppContext() {
        return sAppContext != null ? sAppContext : BaseContextHolder.getContext();
    }
}
