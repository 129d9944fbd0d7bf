/*
 * Holds a response of name choices: common can only be read, extra can also be replaced, and
 * type_img_url is a public field. A list never filled in comes back as null.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import java.util.List;

/**
 * 可选的名称: common 为位置, extra 为设备类型名称
 */
public class DeviceRenameResp {
    private List<String> common;
    private List<String> extra;
    public String type_img_url;

    public List<String> getCommon() {
        return common;
    }

    public List<String> getExtra() {
        return extra;
    }

    public void setExtra(List<String> extra) {
        this.extra = extra;
    }
}
