/*
 * Sends one "xy_m_dyna_item" event for each click on an area of a recommendation card, copying the
 * nine arguments into snake_case keys with no check or default.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态推荐卡片点击区域上报
 */

public class DynaItemReport {

    /**
     * There is no shorter overload, so every field must still be passed, for example as "" when it
     * is unknown.
     */
    public static void report(String action, String itemType, String itemId, String itemTitle, String pageType,
                              String pageId, String blockName, String blockType, String blockId) {
        AppMethodBeat.i(44824);
        Map<String, String> map = new HashMap<>(9);
        map.put("action", action);//表示点击事件
        map.put("item_type", itemType);//商品的字符串类型，如：商品地址，txt等
        map.put("item_id", itemId);//商品的唯一id
        map.put("item_title", itemTitle);//商品标题
        map.put("page_type", pageType);//打开页面的字符串类型
        map.put("page_id", pageId);//打开页面的唯一id
        map.put("block_name", blockName);//点击区域的字符串类型，例如single_demand：点播，share：分享，like：喜欢
        map.put("block_type", blockType);//区域的字符串类型
        map.put("block_id", blockId);//区域的唯一id
        SupportWrapper.report("xy_m_dyna_item", map);
        AppMethodBeat.o(44824);
    }
}
