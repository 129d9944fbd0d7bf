/*
 * Produces the name of the current log file as prefix, yyyy-MM-dd date and ".log", and caches it
 * in static fields. The name is rebuilt only when the calendar day changes or no name is cached
 * yet, so a prefix changed in LogUploadManager takes effect on the next day.
 */
package com.sdk.orion.lib.log.upload.utils;

import android.text.TextUtils;

import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LogFileNameUtils {

  private static DateFormat mDateFormat;

  /**
   * Starts null with a zero timestamp, so the first call always builds a name.
   */
  private static String mLastFileName;

  private static long mLastFileNameTimeStamp;

  static {
    AppMethodBeat.i(68124);
    mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    AppMethodBeat.o(68124);
  }

  public static String generateFileName() {
    AppMethodBeat.i(68122);
    long now = System.currentTimeMillis();
    // Both checks are needed: the timestamp alone would match a stale day's empty name.
    if (isSameDay(mLastFileNameTimeStamp, now) && !TextUtils.isEmpty(mLastFileName)) {
      AppMethodBeat.o(68122);
      return mLastFileName;
    } else {
      mLastFileName = LogUploadManager.getInstance().getLogProfix()
          + mDateFormat.format(new Date(now)) + ".log";
      mLastFileNameTimeStamp = now;
      AppMethodBeat.o(68122);
      return mLastFileName;
    }
  }

  /**
   * Compares year and day of year in the default time zone, so two times a minute apart around
   * midnight count as different days.
   */
  private static boolean isSameDay(long time1, long time2) {
    AppMethodBeat.i(68123);
    Calendar cal1 = Calendar.getInstance(Locale.CHINA);
    cal1.setTimeInMillis(time1);
    Calendar cal2 = Calendar.getInstance(Locale.CHINA);
    cal2.setTimeInMillis(time2);
    boolean result = (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    AppMethodBeat.o(68123);
    return result;
  }

}
