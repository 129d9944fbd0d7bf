package com.aldazo.aispeaker.xtzs.ui.ximalaya.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Drops a second tap that follows the last accepted one too closely.
 */
public class ClickFilter {
    private static final long DEFAULT_INTERVAL_MS = 500;
    private static long lastClickTime;
    public static final String FORMAT_WITH_HOURS = "HH:mm:ss";
    public static final String FORMAT_WITHOUT_HOURS = "mm:ss";

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL_MS);
    }

    /** True when the last accepted tap was less than intervalMs ago; else this tap is accepted. */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClickWithin(long intervalMs) {
        return isFastClick(intervalMs);
    }

    /** A duration in milliseconds in the given pattern, e.g. 61000 in "mm:ss" is 01:01. */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
