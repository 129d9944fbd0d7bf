/*
 * Device type entry read through getters only; its two constants are the type ids that
 * isCommonOrAirCondition picks out.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 设备类型; 没有 id 和名称的一项是列表末尾的"其他"入口
 */
public class SmartDeviceType {
    public static final String TYPE_COMMON = "1";
    public static final String TYPE_AIR_CONDITION = "2";

    private String type_id;
    private String type_name;
    private String type_img_url;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_img_url() {
        return type_img_url;
    }

    /**
     * 通用类型和空调不能手动选择
     */
    public boolean isCommonOrAirCondition() {
        // Calling equals on the constants means a null type_id, as on the trailing entry, yields
        // false instead of throwing.
        return TYPE_COMMON.equals(type_id) || TYPE_AIR_CONDITION.equals(type_id);
    }
}
