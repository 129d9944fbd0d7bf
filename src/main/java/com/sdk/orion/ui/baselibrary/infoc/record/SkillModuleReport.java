/*
 * Sends page-view events for two skill-module pages, the command page and the smart-home page.
 * Each goes through the two-argument XYMPageViewTable.report with the fixed kernel type, and no
 * clicks are reported here.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 技能模块上报
 */
public class SkillModuleReport {
    private static final String KERNEL_TYPE = "native";
    private static final String PAGE_ORDER = "技能指令页";
    private static final String PAGE_HOUSE = "智能家居页";

    /**
     * 技能指令页页面浏览上报
     */
    public static void pageViewOrderReport() {
        AppMethodBeat.i(82883);
        XYMPageViewTable.report(KERNEL_TYPE, PAGE_ORDER);
        AppMethodBeat.o(82883);
    }


    /**
     * 智能家居页页面浏览上报
     */
    public static void pageViewHouseReport() {
        AppMethodBeat.i(82887);
        XYMPageViewTable.report(KERNEL_TYPE, PAGE_HOUSE);
        AppMethodBeat.o(82887);
    }
}
