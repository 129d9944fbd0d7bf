/*
 * Request carrying one platform id as an int, set once by the constructor; unlike a String id it
 * cannot be null.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 切换美的平台的请求
 */
public class PlatformId {
    private int platform_id;

    public PlatformId(int platformId) {
        this.platform_id = platformId;
    }
}
