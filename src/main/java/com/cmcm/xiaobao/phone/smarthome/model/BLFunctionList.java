/*
 * Pairs a button list with the equipment id it belongs to; both are set by the constructor and
 * have no getters.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import java.util.List;

/**
 * 保存一个设备全部按键的动作
 */
public class BLFunctionList {
    private List<BLFunctionBean> list;
    private String equip_id;

    public BLFunctionList(List<BLFunctionBean> list, String equipId) {
        this.list = list;
        this.equip_id = equipId;
    }
}
