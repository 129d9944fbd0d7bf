/*
 * Reports the payment detail page. Page views and the single pay click both carry the fixed page
 * label and the order item type. Page views also send the caller's source, item id and block
 * through the six-argument XYMPageViewTable.report. Clicks send only the source, with a null block
 * and the fixed pay function.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PayDetailReport {

    private static final String KERNEL_TYPE = "native";
    private static final String PAGE = "支付详情页";
    private static final String ITEM_TYPE = "订单";

    private static final String FUNCTION = "支付";


    /**
     * Source values for both methods. SOURCE_NULL is an empty string rather than null.
     */
    public class Source {
        /**
         * 来源
         */
        public static final String SOURCE_NULL = "";
        /**
         * 情商课技能页
         */
        public static final String SOURCE_EQ_SKILL_PAGE = "情商课技能页";
        public static final String SOURCE_CONTENT_DETAIL_PAGE = "内容详情页";
    }

    /**
     * 页面浏览上报
     *
     * @param source 来源
     */
    public static void pageViewReport(String source,String itemId,String block) {
        AppMethodBeat.i(76544);
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, source, ITEM_TYPE, itemId, block);
        AppMethodBeat.o(76544);
    }

    /**
     * 点击上报
     *
     * @param source 来源
     */
    public static void clickReport(String source) {
        AppMethodBeat.i(76545);
        ClickReport.report(PAGE, ITEM_TYPE, source, null, FUNCTION);
        AppMethodBeat.o(76545);
    }

}
