/*
 * Reports a view of the H5 album list page to xy_m_page_view, with item type 专辑 and the album id,
 * while source and block stay empty.
 */
package com.sdk.orion.ui.baselibrary.infoc.record.h5;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

/**
 * H5 专辑列表页的浏览上报
 */
public class H5ListPageReport {

    private static final String KERNEL_TYPE = "h5";
    private static final String PAGE = "专辑列表页";

    public static void pageViewFeedReport(String albumId) {
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, "", "专辑", albumId, "");
    }
}
