/*
 * Reads the current hour (0–23, 24-hour clock) and minute from a fresh Calendar in the default
 * time zone.
 */
package com.sdk.orion.ui.baselibrary.utils;

import java.util.Calendar;

/**
 * 当前时刻的时与分
 */
public class DateUtils {

    public static int getCurrentHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
