/*
 * The shared instance remembers the last accepted view id and its time, and turns down a click on
 * the same id within 500 ms of it.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a second click on the same view within a short interval.
 */
public class ClickFrequencyUtil {
    private static final long MIN_INTERVAL = 500;
    private static final ClickFrequencyUtil sInstance = new ClickFrequencyUtil();

    private int lastViewId = View.NO_ID;
    private long lastClickTime;

    public static ClickFrequencyUtil getInstance() {
        return sInstance;
    }

    public synchronized boolean canClick(View view) {
        int id = view == null ? View.NO_ID : view.getId();
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves the time unchanged. After an accepted click at 0 ms, a click at
        // 400 ms is dropped and one at 600 ms passes. Null views all share NO_ID.
        if (id == lastViewId && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastViewId = id;
        lastClickTime = now;
        return true;
    }
}
