/*
 * Holds the device, app and user metadata that goes with uploaded logs, as one process-wide
 * instance reached through getGlobal or swapped with setGlobal. The constructor fills in the
 * device model, manufacturer, OS release and a send timestamp from the platform, and the app sets
 * the rest. The setters for version, channel, appId and deviceId validate right after they assign.
 * They throw only when UploadUtils.debuggable is set; otherwise they keep or normalize the value.
 * createJsonStr serializes the whole instance with Gson.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Global {
    public String deviceName;          // 设备系统 android
    public String deviceType;          // 设备类型名称
    public String manufacturer; // 手机制造商, 例如xiaomi、vivo
    public String os;                  // 操作系统版本号
    public String appPackage;          // 包名
    public String version;             // 版本号
    public String channel;             // 渠道号
    public String uid;                 // 用户 userId
    public String deviceId;            // 设备唯一标识
    public int appId;                  // 申请的 app id
    public String imei;                // IMEI 号码
    public long sendTime;              // 客户端发送日志的时间点
    public String networkMode;         // 2/3/4/5G,wifi
    public String carrierOperator;     // 运营商
    public String longitude;           // 经度
    public String latitude;            // 纬度
    /**
     * Assigned through setExt, which never leaves it null once called; it stays null until then.
     */
    public Map<String, String> ext;    // 额外的键值对
    public String sessionId;
    public String macAddress;

    /**
     * Created lazily by getGlobal; setGlobal may replace it, even with null, after which the next
     * getGlobal builds a fresh default instance.
     */
    public static Global sGlobal;      // 单例

    public Global() {
        deviceName = "android";
        deviceType = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        os = Build.VERSION.RELEASE;
        // Stamped once at construction; the value stays the same unless setSendTime changes it.
        sendTime = System.currentTimeMillis();
    }

    /**
     * 获取单例
     *
     * @return Global
     */
    public synchronized static Global getGlobal() {
        if (sGlobal == null) {
            sGlobal = new Global();
        }
        return sGlobal;
    }

    public static void setGlobal(Global global) {
        sGlobal = global;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOs() {
        return os;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }

    public String getUid() {
        return uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getAppId() {
        return appId;
    }

    public String getImei() {
        return imei;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public String getCarrierOperator() {
        return carrierOperator;
    }

    /**
     * Returns the same field as getCarrierOperator.
     */
    public String getCarrierOperato() {
        return carrierOperator;
    }


    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setVersion(String version) {
        this.version = version;
        // Validation runs after the assignment, so a rejected value is already stored when a
        // debuggable build throws; checkVersion may also trim the stored value.
        checkVersion();
    }

    public void setChannel(String channel) {
        this.channel = channel;
        checkChannel();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAppId(int appId) {
        this.appId = appId;
        checkAppId();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // checkDeviceId may replace the stored id with a UUID derived from it, so read it back
        // through getDeviceId rather than reusing the argument.
        checkDeviceId();
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setNetworkMode(String networkMode) {
        this.networkMode = networkMode;
    }

    public void setCarrierOperator(String carrierOperator) {
        this.carrierOperator = carrierOperator;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * 少于10个才生效，否则置为空
     *
     * @param ext Map
     */
    public void setExt(Map<String, String> ext) {
        // A null map is stored as an empty one, so ext is non-null after any call.
        if (ext == null) {
            ext = new HashMap<>();
        }
        // A map of 9 entries is kept as the same object, so later changes the caller makes to it
        // show up here. At 10 or more entries every entry is dropped, not just the extra ones.
        if (ext.size() >= 10) {
            this.ext = new HashMap<>();
        } else {
            this.ext = ext;
        }
    }

    /**
     * 必须要有appid
     */
    public void checkAppId() {
        // Zero is the default of an unset int field; release builds accept it silently.
        if (appId == 0 && UploadUtils.debuggable) {
            throw new UnSupportOptionException("appId 无效，请申请有效的appId", 5);
        }
    }

    /**
     * 必须要有设备唯一标识 deviceId
     */
    public void checkDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            if (UploadUtils.debuggable) {
                throw new NullPointerException("deviceId 不能为空，请设置有效的deviceId");
            } else {
                // Release builds keep the empty id rather than making one up.
                return;
            }
        }
        if (!UploadUtils.isValidUuid(deviceId)) {
            try {
                // Builds a name-based UUID from the UTF-8 bytes, so the same input string always
                // yields the same id across runs.
                deviceId = UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Can throw if the encoding above failed, since deviceId then still holds the original
            // text that already failed the check.
            if (!UploadUtils.isValidUuid(deviceId) && UploadUtils.debuggable) {
                throw new UnSupportOptionException("deviceId 格式不对，请传正确的格式，如：72cf5e38-9076-3835-9570-62255ced47fe 五段式", 5);
            }
        }
    }

    /**
     * 必须要有 version
     */
    public void checkVersion() {
        if (TextUtils.isEmpty(version)) {
            if (UploadUtils.debuggable) {
                throw new NullPointerException("版本号不能为空");
            } else {
                return;
            }
        }

        // Keeps the leading run of all-digit segments and stops at the first one that is not all
        // digits: "1.2.3.test" becomes "1.2.3", and "1.a.3" becomes "1".
        String[] vs = version.split("\\.");

        StringBuilder builder = null;
        int size = vs.length;
        for (int i = 0; i < size; i++) {
            String s = vs[i];
            if (!UploadUtils.isDigitsOnly(s)) {
                break;
            } else {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(s);
                } else {
                    builder.append(".");
                    builder.append(s);
                }
            }
        }

        // There is no leading numeric segment, as in "v1.2": debuggable builds throw, and release
        // builds leave version as given.
        if (builder == null) {
            if (UploadUtils.debuggable) {
                throw new NullPointerException("版本号不能全部为字符串，需要有数字字段，比如：1.2.3.test");
            } else {
                return;
            }
        }

        version = builder.toString();
    }

    public void checkChannel() {
        // Release builds accept an empty channel.
        if (TextUtils.isEmpty(channel) && UploadUtils.debuggable) {
            throw new NullPointerException("渠道不能为空，请检查");
        }
    }

    public String createJsonStr() {
        String json = "";
        try {
            // Gson skips static fields such as sGlobal and, by default, null fields.
            json = new Gson().toJson(this);
        } catch (Exception e) {
            // Serialization failures are only logged, and the caller gets an empty string.
            e.printStackTrace();
        }
        return json;
    }
}
