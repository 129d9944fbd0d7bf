/*
 * Builds the "xy_m_ad" event from an action, item id, position and index and hands it to
 * SupportWrapper. The short overload forwards to the long one with empty strings for the three
 * position-id fields, so both forms send the same seven keys.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class BannerNewReport {
    /**
     * These are values for the position argument, but report() stores whatever string it receives.
     */
    public static final String POSITION_SKILL = "技能指令页";
    public static final String POSITION_SMARTHOME = "智能家居页";

    public static final String ACTION_EXPOSE = "expose";
    public static final String ACTION_CLICK = "click";

    public static void report(String action, String itemId, String position, int index) {
        AppMethodBeat.i(37402);
        // Empty strings, not null, fill the position_id, parent_position and parent_position_id
        // keys.
        report(action, itemId, position, index, "", "", "");
        AppMethodBeat.o(37402);
    }

    public static void report(String action, String itemId, String position, int index,
                              String positionId, String parentPosition, String parentPositionId) {
        AppMethodBeat.i(37403);
        Map<String, String> map = new HashMap<>(7);
        map.put("action", action);      //表示曝光(expose)、点击(click)事件
        map.put("item_id", itemId);     //该推荐内容对应的唯一id
        map.put("position", position);  //上报技能指令，限制“技能指令”“智能家居页”
        // The int is sent as text, so index 0 becomes "0".
        map.put("index", String.valueOf(index));            //在第几个位置（从0开始计算）
        map.put("position_id", positionId);                 //展示位置的id
        map.put("parent_position", parentPosition);         //上报父类位置，所属广告位（轮播图‘技能指’令页banner'，运营位‘首页_xxx预留位置，’）
        map.put("parent_position_id", parentPositionId);    //父类位置对应的id
        SupportWrapper.report("xy_m_ad", map);
        AppMethodBeat.o(37403);
    }
}
