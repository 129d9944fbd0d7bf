/*
 * Asks the config service for the latest versions on one background thread, one OsInfo at a time.
 * It also holds the download result type and the debug upload address. Each request posts a JSON
 * body of version, deviceId and the OsInfo to the given url. Every OsInfo produces exactly one
 * message 49, whether or not its request worked, as long as a trace handler exists.
 */
package com.ximalaya.ting.android.xmtrace;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.util.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 向配置服务查询各配置的最新版本，结果以消息 49 交给事件线程：{是否成功, OsInfo, VersionInfos}
 */
class ConfigRequester {
    static volatile String debugUploadUrl;

    /**
     * Result of one config download. ConfigDownloadTask sets code to 0 on success and -1
     * otherwise; isRn tells RN configs from native ones.
     */
    static class DownloadResult {
        int code;
        boolean isRn;
        ConfigInfo.VersionInfo versionInfo;
        String errMsg;

        DownloadResult(int code, boolean isRn, ConfigInfo.VersionInfo versionInfo, String errMsg) {
            this.code = code;
            this.isRn = isRn;
            this.versionInfo = versionInfo;
            this.errMsg = errMsg;
        }
    }

    static void requestVersions(final String version, final String deviceId, final String url,
                                final List<ConfigInfo.OsInfo> infos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                TraceManager manager = TraceManager.getInstance();
                for (ConfigInfo.OsInfo info : infos) {
                    ConfigInfo.VersionInfos result = null;
                    boolean success = false;
                    try {
                        Map<String, Object> body = new HashMap<>();
                        body.put("version", version);
                        body.put("deviceId", deviceId);
                        body.put("os", info);
                        String response = HttpClient.postJson(url, new Gson().toJson(body),
                                manager.getTraceConfig().getEnvironment());
                        if (response != null) {
                            result = new Gson().fromJson(response, ConfigInfo.VersionInfos.class);
                            // Success needs a non-null response that Gson parsed without throwing;
                            // any error leaves success false and the result null.
                            success = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (manager.getTraceHandler() != null) {
                        manager.getTraceHandler().sendMessage(manager.getTraceHandler()
                                .obtainMessage(49, new Object[]{success, info, result}));
                    }
                }
            }
        }, "xm_trace_config_request").start();
    }

    /** 调试上传打开时，埋点副本发往的地址 */
    static void initDebugUpload(String url) {
        debugUploadUrl = url;
    }
}
