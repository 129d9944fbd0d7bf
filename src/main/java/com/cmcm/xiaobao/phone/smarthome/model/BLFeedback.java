/*
 * Holds three strings set only through the constructor and exposes no getters.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 红外设备不支持时的问题反馈: 设备类型, 位置, 动作
 */
public class BLFeedback {
    private String type;
    private String loc;
    private String action;

    public BLFeedback(String type, String loc, String action) {
        this.type = type;
        this.loc = loc;
        this.action = action;
    }
}
