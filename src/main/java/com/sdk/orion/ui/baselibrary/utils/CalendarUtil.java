/*
 * Turns an ISO 8601 date string into a Calendar and formats its fields as zero-padded dates and
 * times, either dash-separated or with Chinese year, month and day markers. The static helpers
 * build an instance and format it in one call, and they return null when parsing fails. All
 * instance getters read the public cal field directly.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {

    /**
     * Null after a failed parse; any getter then throws NullPointerException, so the static
     * helpers check it first.
     */
    public Calendar cal;

    /**
     * Both static helpers return null, as the parse does, when isoDate cannot be parsed.
     */
    public static String getYYYYMMDDFromISODate(String isoDate) {
        AppMethodBeat.i(79415);
        CalendarUtil util = new CalendarUtil(isoDate);
        String yMD = util.cal == null ? null : util.getYYYYY_MM_DD();
        AppMethodBeat.o(79415);
        return yMD;
    }

    public static String getYYYYMMDDHHMMSSFromISODate(String isoDate) {
        AppMethodBeat.i(79416);
        CalendarUtil util = new CalendarUtil(isoDate);
        String yMdHMS = util.cal == null ? null : util.getYYYYY_MM_DD_HHMMSS();
        AppMethodBeat.o(79416);
        return yMdHMS;
    }

    public CalendarUtil(String isoDate) {
        AppMethodBeat.i(79403);
        cal = getYYYY_MM_DDFromISODate(isoDate);
        AppMethodBeat.o(79403);
    }

    public CalendarUtil(Calendar calendar) {
        cal = calendar;
    }

    public String getYYYY() {
        AppMethodBeat.i(79405);
        String yyyy = cal.get(Calendar.YEAR) + "";
        AppMethodBeat.o(79405);
        return yyyy;
    }

    public String getMM_DD_Chinese() {
        AppMethodBeat.i(79409);
        // Calendar.MONTH is zero-based, so 1 is added: January gives 1. This form has no padding,
        // so month 3 day 7 gives "3月7日".
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String mm_dd = month + "月" + day + "日";
        AppMethodBeat.o(79409);
        return mm_dd;
    }

    public String getMM_DD() {
        AppMethodBeat.i(79408);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Values below 10 get a leading zero: month 3 day 7 gives "03-07".
        String mm_dd = (month >= 10 ? month : "0" + month) + "-" + (day >= 10 ? day : "0" + day);
        AppMethodBeat.o(79408);
        return mm_dd;
    }

    /**
     * The year comes from getYYYY unpadded, then the padded month and day follow after a dash.
     */
    public String getYYYYY_MM_DD() {
        AppMethodBeat.i(79410);
        String allDate = getYYYY() + "-" + getMM_DD();
        AppMethodBeat.o(79410);
        return allDate;
    }

    public String getYYYYY_MM_DD_Chinese() {
        AppMethodBeat.i(79411);
        String allDate = getYYYY() + "年" + getMM_DD_Chinese();
        AppMethodBeat.o(79411);
        return allDate;
    }

    public String getHHMMSS() {
        AppMethodBeat.i(79421);
        // HOUR_OF_DAY is the 24-hour field, so 9:05:03 in the evening gives "21:05:03".
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        String hhmmss = (hour >= 10 ? hour : "0" + hour) + ":" + (min >= 10 ? min : "0" + min) + ":" + (sec >= 10 ? sec : "0" + sec);
        AppMethodBeat.o(79421);
        return hhmmss;
    }

    public String getYYYYY_MM_DD_HHMMSS() {
        AppMethodBeat.i(79418);
        String allDate = getYYYY() + "-" + getMM_DD()+" "+getHHMMSS();
        AppMethodBeat.o(79418);
        return allDate;
    }

    /**
     * The parsed instant is set on Calendar.getInstance(), so the fields show the device's default
     * time zone, not the offset written in the string. Only ParseException is caught: the stack
     * trace is printed and null is returned. Any other exception from the parser propagates.
     */
    public Calendar getYYYY_MM_DDFromISODate(String isoDate) {
        AppMethodBeat.i(79413);
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = ISO8601DateParser.parse(isoDate);
            calendar.setTime(date);
            AppMethodBeat.o(79413);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(79413);
        return null;
    }
}
