/*
 * Each method puts the click fields into a small string map and sends it with
 * SupportWrapper.report under a fixed event name, one event name per screen area.
 */
package com.cmcm.xiaobao.phone.infoc.reporter;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能家居页面的点击上报
 */
public class NewSmartHomeReporter {

    /**
     * 设备名称页的点击: action 为点击位置, typeId 为设备类型 id
     */
    public static void reportDeviceClickData(String action, String typeId) {
        // Capacity 2 fits the two keys put here. A null action or typeId goes into the map as it
        // is.
        Map<String, String> map = new HashMap<>(2);
        map.put("action", action);
        map.put("type_id", typeId);
        SupportWrapper.report("xy_m_smarthome_device", map);
    }

    /**
     * 设备详情和技能页的点击
     */
    public static void reportDetailClickData(String action) {
        // The detail event carries only the action, with no type id.
        Map<String, String> map = new HashMap<>(1);
        map.put("action", action);
        SupportWrapper.report("xy_m_smarthome_detail", map);
    }

    /**
     * 品牌列表中品牌图标的点击
     */
    public static void reportIconClickData(String skillType) {
        Map<String, String> map = new HashMap<>(1);
        map.put("skill_type", skillType);
        SupportWrapper.report("xy_m_smarthome_icon", map);
    }
}
