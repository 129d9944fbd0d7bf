/*
 * Plain bean for the device, app, network, location, user and A/B fields that head an upload. It
 * has setters only and no getters, so its fields are read only through reflection-based
 * serialization. Strings and ext stay null and numbers stay 0 until set.
 */
package com.ximalaya.ting.android.xmtrace.model;

import java.util.Map;

/**
 * 埋点上传的公共头，序列化为每批数据的第一行
 */
public class Global {
    private String deviceName;
    private String deviceType;
    private String manufacturer;
    private String os;
    private String macAddress;
    private String version;
    private String deviceId;
    private String channel;
    private String carrierOperator;
    private String networkMode;
    private String imei;
    private String ip;
    private int width;
    private int height;
    private double latitude;
    private double longitude;
    private long clientSendTime;
    private long uid;
    private String appId;
    private Map<String, String> ext;
    private String clientAb;
    private String serverAb;

    /**
     * Every setter assigns directly, with no checks or conversion.
     */
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public void setOs(String os) { this.os = os; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public void setVersion(String version) { this.version = version; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setCarrierOperator(String carrierOperator) { this.carrierOperator = carrierOperator; }
    public void setNetworkMode(String networkMode) { this.networkMode = networkMode; }
    public void setImei(String imei) { this.imei = imei; }
    public void setIp(String ip) { this.ip = ip; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setClientSendTime(long clientSendTime) { this.clientSendTime = clientSendTime; }
    public void setUid(long uid) { this.uid = uid; }
    public void setAppId(String appId) { this.appId = appId; }
    /**
     * The map reference is stored as given, so later changes to the caller's map show through.
     */
    public void setExt(Map<String, String> ext) { this.ext = ext; }
    public void setClientAb(String clientAb) { this.clientAb = clientAb; }
    public void setServerAb(String serverAb) { this.serverAb = serverAb; }
}
