/*
 * Mutable tab model filled through setters and rendered by DeviceTypeAdapter, which shows the name
 * and picks type_logo or type_logo_select by selection.
 */
package com.cmcm.xiaobao.phone.smarthome.bean;

/**
 * 支持的设备页左侧的一个类型标签
 */
public class DeviceUiTypeBean {
    private String type_key;
    private String type_logo;
    private String type_logo_select;
    private String type_name;

    public void setType_key(String type_key) {
        this.type_key = type_key;
    }

    public String getType_logo() {
        return type_logo;
    }

    public void setType_logo(String type_logo) {
        this.type_logo = type_logo;
    }

    public String getType_logo_select() {
        return type_logo_select;
    }

    public void setType_logo_select(String type_logo_select) {
        this.type_logo_select = type_logo_select;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
