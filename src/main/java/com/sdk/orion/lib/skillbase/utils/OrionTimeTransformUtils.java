/*
 * Turns skill version timestamps into yyyy-MM-dd dates for display.
 */
package com.sdk.orion.lib.skillbase.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 技能版本时间的显示
 */
public class OrionTimeTransformUtils {

    /**
     * 时间戳(秒, 或 13 位毫秒)转为 yyyy-MM-dd; 不是数字时原样返回
     */
    public static String getTimeFormatText(String time) {
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time;
        }
        long value = Long.parseLong(time);
        // Ten or fewer digits are taken as seconds, so "1500000000" becomes 1500000000000 ms;
        // longer strings are already milliseconds. Formatting uses the device's default time zone.
        if (time.length() <= 10) {
            value *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(value));
    }
}
