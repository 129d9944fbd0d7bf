/*
 * Lists the repeat choices for an alarm. Each constant holds its display text, a legal type string
 * that is empty except for the two statutory choices, and two flags that getData spreads over the
 * seven weekdays.
 */
package com.sdk.orion.lib.myalarm.utils;

import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;

/**
 * 闹钟的重复周期. getData 给出周一到周日的选中情况, 法定工作日/节假日另带 legal type
 */
public enum AlarmPeriodType {
    ONCE("仅一次", "", false, false),
    EVERYDAY("每天", "", true, true),
    WORKDAY("工作日", "", true, false),
    LEGAL_WORKDAY("法定工作日", "legal_workday", true, false),
    LEGAL_HOLIDAY("法定节假日", "legal_holiday", false, true),
    CUSTOM("自定义", "", false, false);

    /**
     * Not final: setResultTime changes the shared constant, and every reader sees the new text,
     * including OrionSayBedDetailCreateDate.setResultTime.
     */
    private String resultTime;
    private final String legalType;
    private final boolean workdays;
    private final boolean weekend;

    AlarmPeriodType(String resultTime, String legalType, boolean workdays, boolean weekend) {
        this.resultTime = resultTime;
        this.legalType = legalType;
        this.workdays = workdays;
        this.weekend = weekend;
    }

    /**
     * 每次返回新的数组, 调用方可以修改
     */
    public OrionSayBedSheetBean[] getData() {
        OrionSayBedSheetBean[] data = new OrionSayBedSheetBean[7];
        // Indexes 0 to 4 (week values 1 to 5) take the workdays flag and 5 to 6 take the weekend
        // flag; for example LEGAL_HOLIDAY gives five unchecked days followed by two checked ones.
        for (int i = 0; i < 7; i++) {
            data[i] = new OrionSayBedSheetBean(OrionSayBedDetailCreateDate.getWeekDayOfValue(i + 1), i < 5 ? workdays : weekend);
        }
        return data;
    }

    public String getLegalType() {
        return legalType;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }
}
