package com.ximalaya.ting.android.xdeviceframework.util;

import android.app.Activity;

/**
 * Checks made before showing a dialog over an activity.
 */
public class NetworkUtil {

    /**
     * True while the activity can still show windows: present, not finishing and not destroyed.
     */
    public static boolean canUpdateUi(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
