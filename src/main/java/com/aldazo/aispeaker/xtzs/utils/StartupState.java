package com.aldazo.aispeaker.xtzs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * What is known about earlier starts: the day of the last start, written by StartupTasks at the
 * end of each start. Read before it is written, so it tells about the start under way.
 */
public class StartupState {
    static final String PREF_NAME = "startup_state";
    static final String KEY_LAST_LAUNCH_DAY = "last_launch_day";

    static SharedPreferences prefs() {
        return BaseApp.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    static String today() {
        return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
    }

    public static boolean isFirstLaunch() {
        return !prefs().contains(KEY_LAST_LAUNCH_DAY);
    }

    public static boolean isFirstLaunchToday() {
        return !today().equals(prefs().getString(KEY_LAST_LAUNCH_DAY, null));
    }
}
