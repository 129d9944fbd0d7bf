/*
 * Helps activities draw under a transparent status bar and switch the status bar icons between
 * dark and light through system UI visibility flags. statusBarMode returns TYPE_ANDROID_M when it
 * could apply the flag. That result can later be passed to setStatusBarDarkWithType to apply dark
 * icons to a window again.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: 透明状态栏与深色状态栏文字
 */
public class StatusBarUtils {

    /**
     * statusBarMode 的返回值: 系统支持设置状态栏文字颜色
     */
    public static final int TYPE_ANDROID_M = 3;

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework's status_bar_height dimension; returns 0 when the resource is
        // absent.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设置状态栏文字的深浅, 返回所用的方式, 0 表示系统不支持
     */
    public static int statusBarMode(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions return 0 and
        // change nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // When dark is true, the light-status-bar flag is set, which draws dark icons; when false,
        // only that bit is cleared and the other flags stay.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return TYPE_ANDROID_M;
    }

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
        // take effect. The layout flags extend content under the status bar, so layouts must add
        // their own top padding, e.g. from getStatusBarHeight.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarDarkWithType(Window window, int type) {
        // Any type other than TYPE_ANDROID_M, such as the 0 returned on older versions, leaves the
        // window unchanged.
        if (type == TYPE_ANDROID_M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
