/*
 * Converts dp and sp values to pixels using the display metrics of a given context, or of the app
 * context from BaseApp.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * dp / sp 与 px 的换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 使用应用上下文换算
     */
    public static int dp2px(float dpValue) {
        return dip2px(BaseApp.getAppContext(), dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
