package com.ximalaya.ting.android.xdeviceframework.util;

/**
 * View state shared across the framework.
 */
public class ViewUtil {
    /**
     * Set when DialogBuilder shows its dialog.
     */
    public static boolean dialogShowing = false;
}
