/*
 * Request carrying one platform id string, set by the constructor with no way to change it.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 按平台查询设备
 */
public class PlantFormAuthType {
    private String platform_id;

    public PlantFormAuthType(String platformId) {
        this.platform_id = platformId;
    }
}
