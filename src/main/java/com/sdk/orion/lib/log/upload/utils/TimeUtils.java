/*
 * Formats the current or a given epoch time with a caller-supplied SimpleDateFormat pattern,
 * building a new formatter for each call with the default locale and time zone.
 */
package com.sdk.orion.lib.log.upload.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class TimeUtils {

  public static final String YEAR_DAY = "yyyy-MM-dd";

  /**
   * Uses underscores instead of spaces or colons, giving strings such as date_HH_mm_ss_SSS.
   */
  public static final String YEAR_SECOND = "yyyy-MM-dd_HH_mm_ss_SSS";

  public static String getFormattedTime(String timeFormat) {
    AppMethodBeat.i(68115);
    String formateTime = getFormattedTime(timeFormat, System.currentTimeMillis());
    AppMethodBeat.o(68115);
    return formateTime;
  }

  /**
   * Formats the given time with the given pattern.
   */
  public static String getFormattedTime(String timeFormat, long time) {

    SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTimeInMillis(time);
    return sdf.format(gc.getTime());
  }
}
