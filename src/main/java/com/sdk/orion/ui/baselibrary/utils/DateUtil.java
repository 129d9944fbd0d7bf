package com.sdk.orion.ui.baselibrary.utils;

import java.util.Locale;

/**
 * Date text in the pickers' pattern "yyyy年MM月dd日HH时mm分".
 */
public class DateUtil {

    /** For example makeTime(2000, 1, 1, 8, 30) gives "2000年01月01日08时30分". */
    public static String makeTime(int year, int month, int day, int hour, int minute) {
        return String.format(Locale.US, "%04d年%02d月%02d日%02d时%02d分", year, month, day, hour, minute);
    }

    /**
     * 按 DecimalFormat 的格式写出数字, 如 (7, "00") 为 "07"
     */
    public static String getDecimalValue(int value, String pattern) {
        return new java.text.DecimalFormat(pattern).format(value);
    }
}
