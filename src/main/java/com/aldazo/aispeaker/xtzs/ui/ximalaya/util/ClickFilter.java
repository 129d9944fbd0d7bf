package com.aldazo.aispeaker.xtzs.ui.ximalaya.util;

import android.os.SystemClock;

/**
 * Drops a second tap that follows the last accepted one too closely.
 */
public class ClickFilter {
    private static final long DEFAULT_INTERVAL_MS = 500;
    private static long lastClickTime;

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
}
