/*
 * Groups the EventBus event types as static nested classes. Most carry no data and are matched by
 * type alone, while EquipAddedEvent and RefreshSh_equip_type_id carry public fields set in their
 * constructors.
 */
package com.cmcm.xiaobao.phone.smarthome.event;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;

/**
 * 智能家居页面之间的 EventBus 事件
 */
public class EventTag {

    /**
     * 打开品牌列表去添加品牌
     */
    public static class AddBrandEvent {
    }

    /**
     * 同步发现了新设备
     */
    public static class EquipAddedEvent {
        public boolean showDialog;
        public SmartHomeSyncDataBean.NewEquipInfoBean equipInfo;

        public EquipAddedEvent(boolean showDialog, SmartHomeSyncDataBean.NewEquipInfoBean equipInfo) {
            this.showDialog = showDialog;
            this.equipInfo = equipInfo;
        }
    }

    /**
     * Posted by BaseSmartHomeSkill.onPlatformBound, which also handles it by finishing its
     * activity.
     */
    public static class FinishBrandDetail {
    }

    /**
     * Posted right after the device list is opened, together with FinishBrandDetail.
     */
    public static class FinishBrandList {
    }

    /**
     * 关闭支持的设备页
     */
    public static class JumpDeviceList {
    }

    /**
     * 设备列表需要重新请求
     */
    public static class RefreshDeviceList {
    }

    public static class RefreshSh_equip_type_id {
        public String sh_equip_type_id;

        public RefreshSh_equip_type_id(String sh_equip_type_id) {
            this.sh_equip_type_id = sh_equip_type_id;
        }
    }
}
