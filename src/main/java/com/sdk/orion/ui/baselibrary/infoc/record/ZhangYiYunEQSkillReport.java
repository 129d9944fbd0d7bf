/*
 * Reports the course skill page: one page view and four kinds of click, all with the fixed page
 * label and null item type and source. Tab clicks pass the caller's function with a null block.
 * Audition and pay clicks pass the caller's block with a fixed function. Dialog clicks fix the
 * buy-dialog block and take the function. The nested classes hold the labels for each variable
 * argument.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 情商课技能页
 */
public class ZhangYiYunEQSkillReport {
    private static final String KERNEL_TYPE = "native";
    /**
     * Same text as PayDetailReport.Source.SOURCE_EQ_SKILL_PAGE.
     */
    private static final String PAGE = "情商课技能页";
    /**
     * Used only by clickBuyDialogReport, so callers supply just the dialog button.
     */
    private static final String BLOCK_BUY_DIALOG = "确认购买弹框";

    private static final String FUNCTION_AUDITIONS = "试听";
    private static final String FUNCTION_PAY = "支付";

    /**
     * 页面浏览上报
     */
    public static void pageViewReport() {
        AppMethodBeat.i(39384);
        XYMPageViewTable.report(KERNEL_TYPE, PAGE);
        AppMethodBeat.o(39384);
    }

    /**
     * 点击切换标签
     *
     * @param function
     */

    public static void clickTabReport(String function) {
        AppMethodBeat.i(39386);
        ClickReport.report(PAGE, null, null, null, function);
        AppMethodBeat.o(39386);
    }

    /**
     * 点击试听
     */

    public static void clickAuditionsReport(String block) {
        AppMethodBeat.i(39390);
        ClickReport.report(PAGE, null, null, block, FUNCTION_AUDITIONS);
        AppMethodBeat.o(39390);
    }

    /**
     * 点击支付
     */
    public static void clickPayReport(String block) {
        AppMethodBeat.i(39394);
        ClickReport.report(PAGE, null, null, block, FUNCTION_PAY);
        AppMethodBeat.o(39394);
    }

    /**
     * 点击确认购买弹框
     */

    public static void clickBuyDialogReport(String function) {
        AppMethodBeat.i(39398);
        ClickReport.report(PAGE, null, null, BLOCK_BUY_DIALOG, function);
        AppMethodBeat.o(39398);
    }

    public class TabFunction {
        /**
         * 功能
         */
        public static final String FUNCTION_COURSE_INTRODUCTION = "课程简介";
        public static final String FUNCTION_COURSE_DETAILS = "课程详情";

    }

    public class AudBlock {
        /**
         * 试听区块
         */
        public static final String BLOCK_LESSON_ONE = "第一课";
        public static final String BLOCK_LESSON_TWO = "第二课";
        public static final String BLOCK_LESSON_THREE = "第三课";
        public static final String BLOCK_LESSON_FOUR = "第四课";
        public static final String BLOCK_LESSON_FIVE = "第五课";
    }

    public class PayBlock {
        /**
         * 支付区块
         */
        public static final String BLOCK_LESSON_ONE = "第一课课程";
        public static final String BLOCK_LESSON_ONE_SESSION = "第一课session";
        public static final String BLOCK_LESSON_TWO = "第二课课程";
        public static final String BLOCK_LESSON_TWO_SESSION = "第二课session";
        public static final String BLOCK_LESSON_THREE = "第三课课程";
        public static final String BLOCK_LESSON_THREE_SESSION = "第三课session";
        public static final String BLOCK_LESSON_FOUR = "第四课课程";
        public static final String BLOCK_LESSON_FOUR_SESSION = "第四课session";
        public static final String BLOCK_LESSON_FIVE = "第五课课程";
        public static final String BLOCK_LESSON_FIVE_SESSION = "第五课session";

    }

    public class BuyDialogFunction {
        /**
         * 确认购买
         */
        public static final String FUNCTION_CANCEL = "取消";
        public static final String FUNCTION_PAY = "支付";


    }
}
