/*
 * Sends click events for the bottom navigation bar. Every click carries the fixed block label and
 * the caller's function, and leaves page, item type and source null.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 底部导航上报
 */
public class BottomNavigationReport {
    private static final String BLOCK = "底部导航";

    /**
     * 点击上报
     *
     * @param function
     */
    public static void clickReport(String function) {
        AppMethodBeat.i(50394);
        ClickReport.report(null, null, null, BLOCK, function);
        AppMethodBeat.o(50394);
    }

    /**
     * Labels for the four tabs, which can be passed as clickReport's function.
     */
    public class Function {
        public static final String FUNCTION_CONTENT = "内容";
        public static final String FUNCTION_SKILL = "技能";
        public static final String FUNCTION_MESSAGE = "消息";
        public static final String FUNCTION_MINE = "我";
    }
}
