/*
 * Holds an alarm's time and which weekdays repeat, with week value v stored at index v-1 of
 * mWeekList. The selection can change through setOneDay, setData or the array from getWeekList,
 * but the period text changes only when setResultTime or selectWeekText runs, so callers must call
 * one of them after editing. getShowString then joins that text with the formatted time.
 */
package com.sdk.orion.lib.myalarm.utils;

import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 闹钟编辑页的时间与重复周期: 周一到周日(值 1 到 7)的选中情况和显示文字
 */
public class OrionSayBedDetailCreateDate {

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private long mTimeMillis;
    /**
     * Always seven beans with fixed labels; only their checked state changes.
     */
    private final OrionSayBedSheetBean[] mWeekList = new OrionSayBedSheetBean[7];
    private String mResultTime = "";

    public OrionSayBedDetailCreateDate() {
        for (int i = 0; i < 7; i++) {
            mWeekList[i] = new OrionSayBedSheetBean(WEEK_DAYS[i], false);
        }
        // With nothing selected this sets the text to ONCE's result time.
        setResultTime();
    }

    /**
     * 1 为周一, 7 为周日
     */
    public static String getWeekDayOfValue(int value) {
        // Values outside 1 to 7 give an empty string instead of throwing.
        return value >= 1 && value <= 7 ? WEEK_DAYS[value - 1] : "";
    }

    public long getTimeMillis() {
        return mTimeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    public void setOneDay(int value) {
        if (value >= 1 && value <= 7) {
            // Only ever sets a day, never clears one, and does not refresh the period text.
            mWeekList[value - 1].setSelect(true);
        }
    }

    public void setData(OrionSayBedSheetBean[] beans) {
        // Extra entries beyond seven are ignored, and days missing from a shorter array keep their
        // old state.
        for (int i = 0; i < 7 && i < beans.length; i++) {
            mWeekList[i].setSelect(beans[i].isSelect());
        }
    }

    public OrionSayBedSheetBean[] getWeekList() {
        // Returns the internal array, so changing its beans changes this object directly.
        return mWeekList;
    }

    public int getSelectWeekDays() {
        int count = 0;
        for (OrionSayBedSheetBean bean : mWeekList) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 选中的星期值, 如周一和周三为 {1, 3}
     */
    public int[] getSelectedArray() {
        // Sized by the selected count, so the loop fills it exactly.
        int[] days = new int[getSelectWeekDays()];
        int n = 0;
        for (int i = 0; i < 7; i++) {
            if (mWeekList[i].isSelect()) {
                days[n++] = i + 1;
            }
        }
        return days;
    }

    /**
     * 由选中的星期生成周期文字: 仅一次、每天, 或 "每周一 三 五"
     */
    public void setResultTime() {
        int count = getSelectWeekDays();
        if (count == 0) {
            mResultTime = AlarmPeriodType.ONCE.getResultTime();
        } else if (count == 7) {
            mResultTime = AlarmPeriodType.EVERYDAY.getResultTime();
        } else {
            StringBuilder sb = new StringBuilder("每周");
            for (OrionSayBedSheetBean bean : mWeekList) {
                if (bean.isSelect()) {
                    sb.append(bean.getWeek()).append(' ');
                }
            }
            // trim drops the trailing space; for example Monday, Wednesday and Friday give "每周一 三
            // 五".
            mResultTime = sb.toString().trim();
        }
    }

    public String getResultTime() {
        return mResultTime;
    }

    /**
     * 选中的星期改变后更新周期文字
     */
    public void selectWeekText() {
        setResultTime();
    }

    /**
     * 编辑页上的闹钟时间: 仅一次显示日期和时间, 重复闹钟显示周期和时间
     */
    public String getShowString() {
        if (getSelectWeekDays() == 0) {
            // With no weekday selected the alarm is one-off, so the full date and weekday are
            // shown.
            return new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm", Locale.getDefault()).format(mTimeMillis);
        }
        // The period text and the time are joined with no separator; for example all seven days at
        // 07:30 give EVERYDAY's text followed by "07:30".
        return mResultTime + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mTimeMillis);
    }
}
