/*
 * Sends one "xy_m_feed" event for a feed item, copying page, page id, feed type, feed id, order
 * and item title into keys of the same names. order is already a String, so the position arrives
 * preformatted.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息流 Feed 上报
 */

public class FeedReport {

    public static void report(String page, String page_id, String feed_type, String feed_id, String order, String item_title) {
        AppMethodBeat.i(68577);
        Map<String, String> infocMap = new HashMap<>(6);
        infocMap.put("page", page);
        infocMap.put("page_id", page_id);
        infocMap.put("feed_type", feed_type);
        infocMap.put("feed_id", feed_id);
        infocMap.put("order", order);
        infocMap.put("item_title", item_title);
        SupportWrapper.report("xy_m_feed", infocMap);
        AppMethodBeat.o(68577);
    }
}
