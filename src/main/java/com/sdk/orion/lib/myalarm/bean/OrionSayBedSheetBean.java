/*
 * A weekday entry whose equality and hash depend on both its day text and its selected flag.
 */
package com.sdk.orion.lib.myalarm.bean;

import com.sdk.orion.bean.NormalSheetBean;

/**
 * 闹钟重复周期里的一天: 星期几的文字和是否选中
 */
public class OrionSayBedSheetBean extends NormalSheetBean {

    public OrionSayBedSheetBean(String week, boolean select) {
        setWeek(week);
        setSelect(select);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrionSayBedSheetBean)) {
            return false;
        }
        OrionSayBedSheetBean other = (OrionSayBedSheetBean) o;
        // Both the day text and the selected flag must match, so a selected Monday and an
        // unselected Monday are not equal.
        return isSelect() == other.isSelect()
                && (getWeek() == null ? other.getWeek() == null : getWeek().equals(other.getWeek()));
    }

    @Override
    public int hashCode() {
        // Equal beans get equal hashes, and the flag adds 0 or 1. For example, a null week that is
        // selected hashes to 1.
        return (getWeek() == null ? 0 : getWeek().hashCode()) * 2 + (isSelect() ? 1 : 0);
    }
}
