/*
 * Holds the current ModuleConfig for each module name. Callers call init with a context and may
 * set an OkHttpClient factory before syncing. configByLocal applies the cached JSON, and
 * updateConfig fetches fresh JSON, caches it and applies it; both then call
 * XmApm.configSyncSuccess(false). post uses OkHttp's blocking execute(), so updateConfig and
 * getUploadLogConfig must run on a worker thread.
 */
package com.ximalaya.ting.android.apm;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.apm.constants.ModuleConfigure;
import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.apm.data.ModuleInfo;
import com.ximalaya.ting.android.apm.stat.LocalFileManager;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 各模块的配置：本地缓存、服务端同步与调试配置；同步完成后通知 XmApm 重新初始化模块。
 * 也向服务端询问是否需要上传本地日志，需要时由 LocalFileManager 打包上传。
 */
public class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static final String SP_KEY_CONFIG = "module_config";
    private static final ConfigManager sInstance = new ConfigManager();

    /**
     * Null until init; while null, configByLocal does nothing and updateConfig skips caching.
     */
    private Context mContext;
    private ICustomOkhttpFactory mFactory;
    private final Map<String, ModuleConfig> mConfigs = new ConcurrentHashMap<>();
    /**
     * Starts open; once closeLocalDumpSwitch runs, getUploadLogConfig returns before any request,
     * and nothing here reopens it.
     */
    private volatile boolean mLocalDumpOpen = true;

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setCustomOkhttpFactory(ICustomOkhttpFactory factory) {
        mFactory = factory;
    }

    /**
     * 先用上次同步缓存的配置，让模块在同步完成前就能工作
     */
    public void configByLocal() {
        if (mContext == null) {
            return;
        }
        String json = ApmSpUtil.obtainSp(mContext).getString(SP_KEY_CONFIG, null);
        // A cached string that fails to parse leaves the current configs untouched and sends no
        // notification.
        if (!TextUtils.isEmpty(json) && applyConfig(json)) {
            XmApm.getInstance().configSyncSuccess(false);
        }
    }

    public void updateConfig(ApmInitConfig initConfig) {
        JSONObject data = post(UrlConstants.getConfigUrl(), initConfig);
        // The data is cached only after it parses, so a bad server answer never overwrites a good
        // cached config.
        if (data == null || !applyConfig(data.toString())) {
            return;
        }
        if (mContext != null) {
            ApmSpUtil.obtainSp(mContext).edit().putString(SP_KEY_CONFIG, data.toString()).apply();
        }
        XmApm.getInstance().configSyncSuccess(false);
    }

    /**
     * 调试配置：全部模块打开，全量采样
     */
    public void useDebugConfig() {
        mConfigs.clear();
        // "all" is the master switch that getConfigForModule falls back on; each known module then
        // gets its own entry.
        mConfigs.put("all", debugConfig());
        // The module list is shared with ModuleConfigure, which requires holding sModuleLock while
        // iterating it.
        synchronized (ModuleConfigure.sModuleLock) {
            for (ModuleInfo info : ModuleConfigure.sModuleList) {
                // Each module gets its own ModuleConfig instance, so a setter called on one
                // module's config leaves the others unchanged.
                mConfigs.put(info.mName, debugConfig());
            }
        }
        XmApm.getInstance().configSyncSuccess(false);
    }

    /**
     * 服务端给出 uploadKey 时把本地数据打包上传，force 为 true 时按强制上报处理
     */
    public void getUploadLogConfig(ApmInitConfig initConfig) {
        if (!mLocalDumpOpen || initConfig == null) {
            return;
        }
        JSONObject data = post(UrlConstants.getUploadLogConfigUrl(), initConfig);
        if (data == null) {
            return;
        }
        // optString gives an empty string when uploadKey is absent, so a missing key and an empty
        // key both stop here.
        String uploadKey = data.optString("uploadKey");
        if (TextUtils.isEmpty(uploadKey)) {
            return;
        }
        // filePath and force fall back to an empty string and false when the server leaves them
        // out.
        LocalFileManager.getInstance().dumpZipFile(null, uploadKey, data.optString("filePath"), data.optBoolean("force"));
    }

    public void clearCache(Context context) {
        // Removes only the cached JSON; configs already applied in memory stay until the next
        // apply.
        ApmSpUtil.obtainSp(context).edit().remove(SP_KEY_CONFIG).apply();
    }

    public void closeLocalDumpSwitch() {
        mLocalDumpOpen = false;
    }

    public ModuleConfig getConfigForModule(String moduleName) {
        if (moduleName == null) {
            return null;
        }
        ModuleConfig config = mConfigs.get(moduleName);
        // Only the "all" name falls back to a fresh ModuleConfig; any other unknown module gives
        // null, so callers must check for it.
        if (config == null && "all".equals(moduleName)) {
            // 没有总开关时视为关闭
            config = new ModuleConfig();
        }
        return config;
    }

    private static ModuleConfig debugConfig() {
        ModuleConfig config = new ModuleConfig();
        config.setEnable(true);
        config.setSampleRate(1);
        return config;
    }

    /**
     * 解析 {"模块名": {enable, sampleRate, ...}}，成功后整体替换当前配置
     */
    private boolean applyConfig(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Items are parsed into a new map first, so an exception part-way through leaves the
            // live configs untouched.
            Map<String, ModuleConfig> configs = new ConcurrentHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // getJSONObject throws if a value is not an object, which fails the whole apply.
                JSONObject item = object.getJSONObject(name);
                ModuleConfig config = new ModuleConfig();
                config.setEnable(item.optBoolean("enable"));
                // sampleRate defaults to 1 when missing; the other fields default to false or 0.
                config.setSampleRate(item.optDouble("sampleRate", 1));
                config.setSampleInterval(item.optLong("sampleInterval"));
                config.setSubmitInterval(item.optLong("submitInterval"));
                config.setPreSample(item.optBoolean("preSample"));
                config.setNeedUploadLocalFile(item.optBoolean("needUploadLocalFile"));
                configs.put(name, config);
            }
            mConfigs.clear();
            mConfigs.putAll(configs);
            return true;
        } catch (Exception e) {
            Logger.i(TAG, "bad config " + e);
            return false;
        }
    }

    /**
     * 以设备信息请求服务端，返回 status 为 200 时的 data，失败返回 null
     */
    private JSONObject post(String url, ApmInitConfig initConfig) {
        // Falls back to a default client when no factory is set or the factory returns null.
        OkHttpClient client = mFactory != null ? mFactory.getCustomOkhttpClient() : null;
        if (client == null) {
            client = new OkHttpClient();
        }
        try {
            JSONObject body = new JSONObject();
            body.put("appId", initConfig.appId);
            body.put("deviceId", initConfig.deviceId);
            body.put("version", initConfig.version);
            body.put("channel", initConfig.channel);
            body.put("os", initConfig.os);
            // uid is sent only when positive; uid 0 leaves the field out of the body.
            if (initConfig.uid > 0) {
                body.put("uid", initConfig.uid);
            }
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
            // execute() blocks the calling thread until the response arrives.
            Response response = client.newCall(request).execute();
            // Reads the whole body as text; a body that is not JSON throws and is caught below,
            // giving null.
            String text = response.body().string();
            JSONObject object = new JSONObject(text);
            // A missing status reads as 0 and counts as failure.
            if (object.optInt("status") != 200) {
                return null;
            }
            // optJSONObject gives null when data is missing or not an object, which callers treat
            // as failure.
            return object.optJSONObject("data");
        } catch (Exception e) {
            Logger.i(TAG, "request " + url + " failed " + e);
            return null;
        }
    }
}
