/*
 * Throttles repeated clicks for each owner object by remembering the elapsed-realtime timestamp of
 * that owner's last accepted click.
 */
package com.sdk.orion.ui.baselibrary.utils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防止连续点击: 同一对象 500ms 内的第二次点击不算
 */
public class DoubleClickChecker {

    private static final long MIN_INTERVAL = 500;
    /**
     * Weak keys let owners such as views be garbage-collected without being removed from this map.
     */
    private static final Map<Object, Long> sLastClick = new WeakHashMap<>();

    /**
     * 可以响应这次点击时返回 true
     */
    public static synchronized boolean check(Object owner) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = sLastClick.get(owner);
        // E.g. after a click is accepted at 1000 ms, a call at 1400 ms is rejected and leaves the
        // stored time at 1000, so a call at 1500 ms is accepted.
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        sLastClick.put(owner, now);
        return true;
    }
}
