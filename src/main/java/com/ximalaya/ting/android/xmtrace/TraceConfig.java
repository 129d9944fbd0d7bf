/*
 * Builds one configuration object from a Builder, reading the app version, a private files
 * subdirectory and stored preferences from the Android context. Construction has side effects: it
 * creates the xm_trace directory, overwrites the static cacheDir and reloads the last saved
 * version info. Service type and version info are kept in a private preferences file, so a later
 * construction resumes them. The sdk switch, push size and in-memory version live only on the
 * instance. Every server URL is built from one host, chosen by the debug flag.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 埋点配置：宿主环境、设备与应用信息、上传阈值、服务地址与已下载配置的版本。
 * 开关与版本保存在 "trace_config" 偏好中
 */
public class TraceConfig {
    /**
     * One preferences file holds the auto-trace switch, the service type and the JSON-encoded
     * version info, under the three keys below.
     */
    private static final String SP_NAME = "trace_config";
    private static final String KEY_AUTO_TRACE = "auto_trace_switch";
    private static final String KEY_SERVICE_TYPE = "service_type";
    private static final String KEY_VERSION_INFO = "config_version_info";
    /**
     * File name joined to cacheDir by getConfigPath.
     */
    static final String CONFIG_FILE_NAME = "trace_config.cfg";

    public static final int SERVICE_DEFAULT = 0;
    public static final int SERVICE_KIDS = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SERVICE_DEFAULT, SERVICE_KIDS})
    public @interface TraceService {
    }

    /** 配置文件目录，init 之后有效 */
    public static String cacheDir;

    private Context context;
    private final ITraceEnvironment environment;
    private String deviceId;
    private String appKey;
    private boolean debug;
    private long uid;
    private String channel;
    private int serviceType;
    private int pushSize;
    /**
     * Fixed at 200; no setter changes it.
     */
    private int maxCount = 200;
    private String version;
    /**
     * Volatile so a change made on one thread is seen by threads that read the switch.
     */
    private volatile boolean sdkEnabled = true;
    private ConfigInfo.VersionInfo versionInfo;
    private PageTimeRecorder pageTimeRecorder;

    private TraceConfig(Builder builder) {
        context = builder.context;
        environment = builder.environment;
        deviceId = builder.deviceId;
        appKey = builder.appKey;
        debug = builder.debug;
        uid = builder.uid;
        channel = builder.channel;
        // A service type saved earlier by setServiceType wins over the Builder value, which is
        // only the fallback on first run.
        serviceType = getPreferences(context).getInt(KEY_SERVICE_TYPE, builder.serviceType);
        pushSize = builder.pushSize;
        // If the package lookup fails, version becomes an empty string rather than null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            version = "";
        }
        File dir = new File(context.getFilesDir(), "xm_trace");
        // mkdirs result is ignored; an existing directory is fine.
        dir.mkdirs();
        // Static and shared, so each new TraceConfig overwrites the path used by every instance
        // and by getConfigPath.
        cacheDir = dir.getAbsolutePath();
        // Must come after context is assigned above, because getPersistModel reads preferences
        // through this.context.
        versionInfo = getPersistModel();
    }

    public static class Builder {
        private final Context context;
        private final ITraceEnvironment environment;
        private String deviceId;
        private String appKey;
        private boolean debug;
        private long uid;
        private String channel;
        private int serviceType;
        /**
         * Default batch size of 30 when setPushSize is not called.
         */
        private int pushSize = 30;

        public Builder(Context context, ITraceEnvironment environment) {
            // The application context is preferred so the config does not hold an Activity; the
            // given context is the fallback when it returns null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.environment = environment;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setServiceType(@TraceService int serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setPushSize(int pushSize) {
            this.pushSize = pushSize;
            return this;
        }

        public TraceConfig build() {
            return new TraceConfig(this);
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Static preference helpers work without an instance and share the same trace_config file.
     */
    public static boolean getPreferenceBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply() writes asynchronously, so a read in the same process sees the new value but the
        // file may not be flushed yet.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setAutoTraceSwitch(Context context, boolean enable) {
        saveBoolean(context, KEY_AUTO_TRACE, enable);
    }

    /**
     * Replaces the context later used by getPersistModel; the static helpers and setServiceType
     * take their own context instead.
     */
    public void attachContext(Context context) {
        this.context = context;
    }

    public ITraceEnvironment getEnvironment() {
        return environment;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public long getUid() {
        return uid;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * Checks the argument, not this instance's serviceType; true only for 0 and 1.
     */
    public boolean isServiceSupported(int serviceType) {
        return serviceType == SERVICE_DEFAULT || serviceType == SERVICE_KIDS;
    }

    /**
     * Persisting the value makes the next construction start with it, overriding the Builder's
     * type.
     */
    public void setServiceType(Context context, @TraceService int serviceType) {
        this.serviceType = serviceType;
        getPreferences(context).edit().putInt(KEY_SERVICE_TYPE, serviceType).apply();
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public int getPushSize() {
        return pushSize;
    }

    public void setPushSize(int pushSize) {
        this.pushSize = pushSize;
    }

    /** 库里累积到这么多条即批量上传 */
    public int getInterval() {
        return pushSize;
    }

    /** 一批最多上传的条数 */
    public int getMaxCount() {
        return maxCount;
    }

    /** 为 false 时事件只交给宿主日志，不入库上传 */
    public boolean isDefaultUpload() {
        // Always true, so events always go into storage for upload instead of only to the host
        // log.
        return true;
    }

    /**
     * Always false.
     */
    public boolean isUploadAtOnceEnabled() {
        return false;
    }

    public int getCid() {
        // 0 when no version info has been loaded or set.
        return versionInfo == null ? 0 : versionInfo.cid;
    }

    public ConfigInfo.VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(ConfigInfo.VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /** 下载成功后的版本 */
    public void updateVersionInfo(ConfigInfo.VersionInfo info) {
        if (info != null) {
            this.versionInfo = info;
        }
    }

    public void saveVersionInfo(Context context, ConfigInfo.VersionInfo info) {
        if (info != null) {
            // Null is not saved, so the stored version stays as it was.
            getPreferences(context).edit().putString(KEY_VERSION_INFO, new Gson().toJson(info)).apply();
        }
    }

    /** 上次下载成功并保存的版本，没有时为 null */
    public ConfigInfo.VersionInfo getPersistModel() {
        // Returns null when nothing is stored, the value is empty, or the JSON cannot be parsed.
        String json = getPreferences(context).getString(KEY_VERSION_INFO, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ConfigInfo.VersionInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public PageTimeRecorder getPageTimeRecorder() {
        return pageTimeRecorder;
    }

    public void setPageTimeRecorder(PageTimeRecorder pageTimeRecorder) {
        this.pageTimeRecorder = pageTimeRecorder;
    }

    /** 原生配置的 JSON，此应用不内置，为 null */
    public String getBundleConfig() {
        return null;
    }

    /**
     * Depends on the static cacheDir, so a TraceConfig must have been constructed first; for
     * example, cacheDir ".../files/xm_trace" gives ".../files/xm_trace/trace_config.cfg".
     */
    public String getConfigPath() {
        return cacheDir + File.separator + CONFIG_FILE_NAME;
    }

    /**
     * The debug flag alone chooses the test host or the production host for every URL below.
     */
    private String getHost() {
        return debug ? "http://trace-test.example" : "http://trace.example";
    }

    public String getConfigUrl() {
        return getHost() + "/trace-config/versions";
    }

    public String getCdnUrl() {
        // The trailing slash lets a file name be appended directly.
        return getHost() + "/trace-config/file/";
    }

    public String getCollectorUrl() {
        return getHost() + "/collector/trace/v1";
    }

    public String getTrackNameUrl() {
        return getHost() + "/collector/trackName";
    }

    public String getDebugUploadUrl() {
        return getHost() + "/collector/debug";
    }
}
