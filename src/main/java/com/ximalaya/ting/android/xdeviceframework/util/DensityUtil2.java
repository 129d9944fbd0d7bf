package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

/**
 * The display density and the window settings that decide whether a page may rotate.
 */
public class DensityUtil2 {

    /**
     * Pads follow the sensor; phones stay portrait.
     */
    public static boolean canRotate(Activity activity) {
        return ScreenUtil.isPad(activity);
    }

    public static boolean isPortraitOnly() {
        return true;
    }

    public static boolean isTranslucent(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Makes a translucent window opaque, which Android 8.0 requires before a fixed orientation.
     */
    public static void clearTranslucent(Activity activity) {
        try {
            Method convert = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convert.setAccessible(true);
            convert.invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBackgroundColor(Activity activity, int color) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Puts the application's display density back to the system's, undoing any scaling.
     */
    public static void resetDensity() {
        Context context = AppRuntimeUtil.getAppContext();
        if (context == null) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics app = context.getResources().getDisplayMetrics();
        app.density = system.density;
        app.densityDpi = system.densityDpi;
        app.scaledDensity = system.scaledDensity;
    }
}
