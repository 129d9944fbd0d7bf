/*
 * Plain holder of the host's device and app fields; ConfigManager.post sends appId, deviceId,
 * version, channel, os, and uid when it is positive.
 */
package com.ximalaya.ting.android.apm.data;

/**
 * 宿主传入的设备与应用信息，随配置请求和上传 token 请求发给服务端
 */
public class ApmInitConfig {
    public int appId;
    public String channel;
    public String os;
    public String version;
    public String carrierOperator;
    public String deviceId;
    public String deviceName;
    public String deviceType;
    public String manufacturer;
    public String networkMode;
    public long uid;
    public boolean nsup;
    public int env;
    public boolean isDebuggable;
}
