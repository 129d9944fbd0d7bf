/*
 * Request bundling an equipment id, the new type id and two platform ids, all fixed at
 * construction in the order the constructor takes them.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 修改设备类型的请求
 */
public class SmartHomeTypeBean {
    private String equip_id;
    private String sh_equip_type_id;
    private String platform_id;
    private String skill_platform_id;

    public SmartHomeTypeBean(String equipId, String typeId, String platformId, String skillPlatformId) {
        this.equip_id = equipId;
        this.sh_equip_type_id = typeId;
        this.platform_id = platformId;
        this.skill_platform_id = skillPlatformId;
    }
}
