/*
 * Request pairing one equipment id with its type id, both fixed by the constructor.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 查询设备按键时的设备 id 和类型 id
 */
public class SmartHomeEquipTypeId {
    private String equip_id;
    private String sh_equip_type_id;

    public SmartHomeEquipTypeId(String equipId, String typeId) {
        this.equip_id = equipId;
        this.sh_equip_type_id = typeId;
    }
}
