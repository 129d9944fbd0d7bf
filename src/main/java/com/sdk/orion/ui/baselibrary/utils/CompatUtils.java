/*
 * Static wrappers that read colors and drawables from resources and set a view's background
 * through the support library's ContextCompat and ViewCompat, so callers need no API-level
 * branches of their own.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 各版本兼容的资源读取
 */
public class CompatUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}
