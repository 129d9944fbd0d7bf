/*
 * Holds the Android ID in a lazily created singleton; getAndroidId returns null until setAndroidId
 * is called.
 */
package com.sdk.orion.utils;

/**
 * 本机的设备标识, 启动时由宿主写入
 */
public class DeviceInfoUtils {

    private String mAndroidId;

    private DeviceInfoUtils() {
    }

    public static DeviceInfoUtils getInstance() {
        return Holder.INSTANCE;
    }

    public void setAndroidId(String androidId) {
        mAndroidId = androidId;
    }

    public String getAndroidId() {
        return mAndroidId;
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, so every caller gets
     * the same instance.
     */
    private static class Holder {
        private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();
    }
}
