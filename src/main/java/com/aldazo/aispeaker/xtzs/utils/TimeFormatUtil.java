package com.aldazo.aispeaker.xtzs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with a SimpleDateFormat pattern in the device's time zone, for
 * example format("HH", t) gives the hour of t as two digits.
 */
public class TimeFormatUtil {

    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
