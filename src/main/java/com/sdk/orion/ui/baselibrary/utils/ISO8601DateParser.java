/*
 * Parses ISO 8601 timestamps into a Date by rewriting a trailing Z as +00:00 and choosing a
 * pattern with or without milliseconds.
 */
package com.sdk.orion.ui.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 解析 ISO 8601 时间, 如 2019-05-01T08:30:00+08:00 或 2019-05-01T00:30:00Z (秒后可带毫秒)
 */
public class ISO8601DateParser {

    public static Date parse(String input) throws ParseException {
        String text = input.endsWith("Z") ? input.substring(0, input.length() - 1) + "+00:00" : input;
        // Any dot after the first character selects the millisecond pattern.
        String pattern = text.indexOf('.') > 0 ? "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" : "yyyy-MM-dd'T'HH:mm:ssXXX";
        return new SimpleDateFormat(pattern, Locale.US).parse(text);
    }
}
