/*
 * Request carrying a single equipment type id, fixed by the constructor and never changed.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 按设备类型查询可选名称
 */
public class MideaReNameReq {
    private String sh_equip_type_id;

    public MideaReNameReq(String typeId) {
        this.sh_equip_type_id = typeId;
    }
}
