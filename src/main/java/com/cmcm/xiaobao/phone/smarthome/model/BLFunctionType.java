/*
 * Read-only description of one action a device type supports, with getters only and no constructor
 * or setters for its fields.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 设备类型支持的一个动作: 名称, 动作值, 图标和示例说法
 */
public class BLFunctionType {
    private String name;
    private String function;
    private String img;
    private String text;

    public String getName() {
        return name;
    }

    public String getFunction() {
        return function;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
