/*
 * Builds page-view reports for the H5 content detail page. It fixes the kernel type and page name
 * and passes the caller's values on to PageViewReport.
 */
package com.sdk.orion.ui.baselibrary.infoc.record.h5;

import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;

/**
 * H5 内容详情页的浏览上报
 */
public class H5DetailReport {

    private static final String KERNEL_TYPE = "h5";
    private static final String PAGE = "内容详情页";

    /**
     * 把链接里的 ovsPrePage 转为来源; 为空时来源为空
     */
    public static String switchSource(String ovsPrePage) {
        // Null becomes an empty string, and any other value passes through unchanged.
        return ovsPrePage == null ? "" : ovsPrePage;
    }

    public static void pageViewReport(String source, String trackId) {
        // The track id fills the item id slot, and the item type, source and title stay empty.
        pageViewReport(source, trackId, "", "", "");
    }

    public static void pageViewReport(String source, String itemId, String itemType, String itemSource, String itemTitle) {
        PageViewReport.report(KERNEL_TYPE, PAGE, source, itemType, itemId, "", "", itemSource, itemTitle);
    }
}
