/*
 * Sends an "xy_m_collection_page" event whose only key, click, carries the value given.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏页面点击上报
 */

public class CollectionPageReporter {

    /**
     * These are candidate values for the click argument, one per favourites content type.
     */
    public static final String MUSIC = "1";
    public static final String FM = "2";
    public static final String CHILDREN_SONG = "3";//儿歌

    public static void report(String click) {
        AppMethodBeat.i(30027);
        Map<String, String> map = new HashMap<>(1);
        map.put("click", click);
        SupportWrapper.report("xy_m_collection_page", map);
        AppMethodBeat.o(30027);
    }
}
