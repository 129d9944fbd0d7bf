/*
 * Reports the QQ Music login page. A page view sends the fixed kernel type and page label plus the
 * caller's source. A click sends the page label and the caller's function, with item type, source
 * and block null. The nested Source and Function classes list the labels that fit those two
 * arguments.
 */
package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * QQ音乐登录页上报
 */
public class QQMusicLoginReport {
    private static final String KERNEL_TYPE = "native";
    private static final String PAGE = "QQ音乐登录页";

    /**
     * 页面浏览上报
     */

    public static void pageViewReport(String source) {
        AppMethodBeat.i(68646);
        // Uses the three-argument XYMPageViewTable.report, so the source travels with the view,
        // unlike pages reported without one.
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, source);
        AppMethodBeat.o(68646);
    }

    /**
     * 点击上报
     */

    public static void clickReport(String function) {
        AppMethodBeat.i(68649);
        ClickReport.report(PAGE, null, null, null, function);
        AppMethodBeat.o(68649);
    }


    /**
     * SOURCE_NULL is an empty string rather than null. SOURCE_QQ_MUSIC_SKILL_PAGE and
     * SOURCE_PRODUCT_VIDEO_PAGE match QQMusicSkillReport.PAGE and
     * GuidePageReport.Page.PAGE_PRODUCT_VIDEO text for text.
     */
    public class Source {
        /**
         * 来源
         */
        public static final String SOURCE_NULL = "";
        /**
         * 消息页
         */
        public static final String SOURCE_MESSAGE_PAGE = "消息页";
        /**
         * QQ音乐技能页
         */
        public static final String SOURCE_QQ_MUSIC_SKILL_PAGE = "QQ音乐技能页";
        /**
         * 产品介绍视频页
         */
        public static final String SOURCE_PRODUCT_VIDEO_PAGE = "产品介绍视频页";
    }

    public class Function {
        /**
         * 功能
         */
        public static final String FUNCTION_QQ_LOGIN = "QQ登录";
        public static final String FUNCTION_WEIXIN_QLOGIN = "微信登录";
        public static final String FUNCTION_CANCEL = "取消";
        public static final String FUNCTION_SKIP = "跳过";

    }
}
