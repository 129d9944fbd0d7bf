package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;

/**
 * Status-bar helpers of the app's screens, on top of the SDK's StatusBarUtils: whether the
 * device can draw content under a transparent bar, and the light (dark text) or dark style.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }

    /**
     * A transparent status bar, with content drawn under it, needs API 21.
     */
    public static boolean isImmersiveSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean supportsTransparentStatusBar(Context context) {
        return isImmersiveSupported(context);
    }

    public static boolean isStatusBarSupported(Window window) {
        return window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Dark status-bar text needs API 23.
     */
    public static boolean isLightModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Dark text on the status bar when dark is true, light text otherwise.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        StatusBarUtils.statusBarMode(activity, dark);
    }

    public static void setStatusBarLightMode(Window window) {
        if (isLightModeSupported()) {
            StatusBarUtils.setStatusBarDarkWithType(window, StatusBarUtils.TYPE_ANDROID_M);
        }
    }

    public static void setTransparentStatusBar(Window window) {
        if (isStatusBarSupported(window)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * Content under a transparent status bar, with dark or light text.
     */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        if (isImmersiveSupported(activity)) {
            StatusBarUtils.transparencyBar(activity);
        }
        setStatusBarDarkMode(activity, dark);
    }
}
