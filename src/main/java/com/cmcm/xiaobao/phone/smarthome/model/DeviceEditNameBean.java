/*
 * Collects the fields of one device rename request through setters only; nothing here reads them
 * back, checks them or fills in defaults, so a field whose setter is never called stays null.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 设备重命名请求
 */
public class DeviceEditNameBean {
    private String platform_id;
    private String equip_id;
    /**
     * Kept apart from equip_rename_location and equip_rename_device, which have their own setters;
     * setting one leaves the others unchanged.
     */
    private String equip_rename;
    private String skill_platform_id;
    private String equip_rename_location;
    private String equip_rename_device;

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setEquip_id(String equip_id) {
        this.equip_id = equip_id;
    }

    public void setEquip_rename(String equip_rename) {
        this.equip_rename = equip_rename;
    }

    public void setSkill_platform_id(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }

    public void setEquip_rename_location(String equip_rename_location) {
        this.equip_rename_location = equip_rename_location;
    }

    public void setEquip_rename_device(String equip_rename_device) {
        this.equip_rename_device = equip_rename_device;
    }
}
