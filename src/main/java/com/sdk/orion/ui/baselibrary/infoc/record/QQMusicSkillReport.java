/*
 * Reports the QQ Music skill page. Page views send only the kernel type and the fixed page label.
 * Clicks send the page label and the caller's function, with Function supplying the login and
 * account-switch labels.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * QQ音乐技能页
 */
public class QQMusicSkillReport {
    private static final String KERNEL_TYPE = "native";
    /**
     * Same text as QQMusicLoginReport.Source.SOURCE_QQ_MUSIC_SKILL_PAGE.
     */
    private static final String PAGE = "QQ音乐技能页";

    /**
     * 页面浏览上报
     */
    public static void pageViewReport() {
        AppMethodBeat.i(61492);
        XYMPageViewTable.report(KERNEL_TYPE, PAGE);
        AppMethodBeat.o(61492);
    }

    /**
     * 点击上报
     */

    public static void clickReport(String function) {
        AppMethodBeat.i(61494);
        ClickReport.report(PAGE, null, null, null, function);
        AppMethodBeat.o(61494);
    }


    public class Function {
        /**
         * 功能
         */
        public static final String FUNCTION_LOGIN = "登录";
        public static final String FUNCTION_SWITCH= "切换账号";
    }
}
