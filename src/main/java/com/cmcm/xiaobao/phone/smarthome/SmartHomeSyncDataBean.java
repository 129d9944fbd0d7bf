/*
 * Data holder read from a sync response through getters only; its nested type carries just the
 * title shown for newly found equipment.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * 同步设备的结果; new_equip_info 为空表示没有新设备
 */
public class SmartHomeSyncDataBean {
    private NewEquipInfoBean new_equip_info;

    public NewEquipInfoBean getNew_equip_info() {
        return new_equip_info;
    }

    public static class NewEquipInfoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
