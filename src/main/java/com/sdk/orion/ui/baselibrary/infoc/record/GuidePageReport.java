/*
 * Reports page views and clicks for the guide screens. Page views go to XYMPageViewTable with the
 * fixed kernel type and a page name chosen by the caller. Each click method fixes its own Page
 * label and passes ClickReport the function, with item type, source and block left null. Page and
 * Function hold the labels that fit those arguments.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuidePageReport {

    /**
     * Passed as the first argument of every page-view report in this class.
     */
    private static final String KERNEL_TYPE = "native";

    /**
     * Page labels. The click methods use them internally, and pageViewReport accepts them as its
     * page argument.
     */
    public class Page {
        /**
         * 页面类型
         */
        public static final String PAGE_PRODUCT_VIDEO = "产品介绍视频页";
        public static final String PAGE_SINGER = "选择歌手页";
        public static final String PAGE_MUSIC_TYPE = "选择音乐类型页";
        public static final String PAGE_CONTENT = "选择内容兴趣页";
    }

    public class Function {
        /**
         * 功能
         */
        public static final String FUNCTION_SKIP = "跳过";
        public static final String FUNCTION_FINISH = "完成";
        public static final String FUNCTION_SWITCH = "换一换";
    }


    /**
     * 页面浏览上报
     *
     * @param page 页面名称
     */
    public static void pageViewReport(String page) {
        AppMethodBeat.i(53085);
        XYMPageViewTable.report(KERNEL_TYPE, page);
        AppMethodBeat.o(53085);
    }

    /**
     * 点击上报
     */
    public static void clickVideoPlayPageReport() {
        AppMethodBeat.i(53088);
        // The video page has a single click action, so the function label is a literal here rather
        // than a Function constant.
        ClickReport.report(Page.PAGE_PRODUCT_VIDEO, null, null, null, "播放");
        AppMethodBeat.o(53088);
    }

    /**
     * 点击上报
     *
     * @param function 功能名称
     */
    public static void clickMusicTypePageReport(String function) {
        // Function values such as FUNCTION_SKIP, FUNCTION_FINISH or FUNCTION_SWITCH fit here. The
        // string is passed through unchecked.
        AppMethodBeat.i(53092);
        ClickReport.report(Page.PAGE_MUSIC_TYPE, null, null, null, function);
        AppMethodBeat.o(53092);
    }

    /**
     * 点击上报
     *
     * @param function 功能名称
     */
    public static void clickMusicSinglerPageReport(String function) {
        // Reports against PAGE_SINGER, with the caller's function passed through unchecked.
        AppMethodBeat.i(53095);
        ClickReport.report(Page.PAGE_SINGER, null, null, null, function);
        AppMethodBeat.o(53095);
    }
    /**
     * 点击上报
     *
     * @param function 功能名称
     */
    public static void clickContentPageReport(String function) {
        AppMethodBeat.i(53097);
        ClickReport.report(Page.PAGE_CONTENT, null, null, null, function);
        AppMethodBeat.o(53097);
    }
}
