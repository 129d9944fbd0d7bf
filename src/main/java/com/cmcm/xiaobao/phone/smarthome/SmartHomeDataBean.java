/*
 * Serializable record of one device from the server list, which is passed between screens as an
 * intent extra. Getters and setters expose the raw snake_case fields. Two helpers derive flags:
 * hasInfraredCode checks for a non-empty code, and isCommonType compares the type id with the
 * common-type constant. item_type and item_bg_color control how the device list adapter draws the
 * row.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;

import java.io.Serializable;

/**
 * 用户的一个智能家居设备; 在设备列表中也用作分组标题 (item_type 2) 和设备行 (item_type 3)
 */
public class SmartHomeDataBean implements Serializable {
    /**
     * Together with sh_equip_type_id, this identifies the device when the detail screen requests
     * its data.
     */
    private String equip_id;
    private String equip_name;
    private String equip_rename;
    private String equip_rename_location;
    private int platform_id;
    private String skill_platform_id;
    private String infrared_code;
    private String sh_equip_type_id;
    /**
     * Type caption shown as the header title, and as the secondary text on device rows.
     */
    private String sh_equip_type_id_txt;
    private String sh_equip_type_pic_on;
    private String equip_type_name;
    private String equip_type_logo;
    private int config_done;
    private int change_type;
    /**
     * Row kind read by the device list adapter: 2 is drawn as a type header and 3 as a device row.
     */
    private int item_type;
    /**
     * Background colour for the device row. 0 leaves the row with no background.
     */
    private int item_bg_color;

    public String getEquip_id() {
        return equip_id;
    }

    public String getEquip_name() {
        return equip_name;
    }

    public String getEquip_rename() {
        return equip_rename;
    }

    public void setEquip_rename(String equip_rename) {
        this.equip_rename = equip_rename;
    }

    public void setEquip_rename_location(String equip_rename_location) {
        this.equip_rename_location = equip_rename_location;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public String getSkill_platform_id() {
        return skill_platform_id;
    }

    /**
     * 红外遥控学习的设备带有红外码
     */
    public boolean hasInfraredCode() {
        // A null code and an empty string both count as having no infrared code.
        return !TextUtils.isEmpty(infrared_code);
    }

    public String getSh_equip_type_id() {
        return sh_equip_type_id;
    }

    public void setSh_equip_type_id(String sh_equip_type_id) {
        this.sh_equip_type_id = sh_equip_type_id;
    }

    public boolean isCommonType() {
        // The constant is the receiver of equals, so a null type id gives false instead of
        // throwing.
        return SmartDeviceType.TYPE_COMMON.equals(sh_equip_type_id);
    }

    public String getSh_equip_type_id_txt() {
        return sh_equip_type_id_txt;
    }

    public void setSh_equip_type_id_txt(String sh_equip_type_id_txt) {
        this.sh_equip_type_id_txt = sh_equip_type_id_txt;
    }

    public String getSh_equip_type_pic_on() {
        return sh_equip_type_pic_on;
    }

    public String getEquip_type_name() {
        return equip_type_name;
    }

    public void setEquip_type_name(String equip_type_name) {
        this.equip_type_name = equip_type_name;
    }

    public void setEquip_type_logo(String equip_type_logo) {
        this.equip_type_logo = equip_type_logo;
    }

    public int getConfig_done() {
        return config_done;
    }

    public int getChange_type() {
        return change_type;
    }

    public void setChange_type(int change_type) {
        this.change_type = change_type;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getItem_bg_color() {
        return item_bg_color;
    }

    public void setItem_bg_color(int item_bg_color) {
        this.item_bg_color = item_bg_color;
    }
}
