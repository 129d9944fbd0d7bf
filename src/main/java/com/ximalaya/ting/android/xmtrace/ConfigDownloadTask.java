/*
 * Runs the download on a new thread each time, so the caller's thread isn't blocked. The version's
 * value is appended to the CDN address, then fetched and parsed. A non-null result is saved to the
 * config path before message 2 is sent. Message 48 is always sent last whenever a trace handler
 * exists.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.util.HttpClient;

/**
 * 从 CDN 下载某版本的原生配置：保存到配置文件，以消息 2 交出新配置，以消息 48 报告结果
 */
class ConfigDownloadTask implements Runnable {
    final TraceManager manager;
    final ConfigInfo.VersionInfo info;

    ConfigDownloadTask(TraceManager manager, ConfigInfo.VersionInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "xm_trace_config_download").start();
    }

    private void download() {
        TraceConfig config = manager.getTraceConfig();
        // Stays -1 unless both the parse and the save succeed; a failed write leaves it at -1 and
        // sends no message 2.
        int code = -1;
        String errMsg = null;
        try {
            String content = HttpClient.get(config.getCdnUrl() + info.versionValue, config.getEnvironment());
            ConfigDataModel model = ConfigSyncer.parse(content);
            if (model != null) {
                ConfigSyncer.write(config.getConfigPath(), content);
                if (manager.getTraceHandler() != null) {
                    manager.getTraceHandler().sendMessage(manager.getTraceHandler().obtainMessage(2, model));
                }
                code = 0;
            } else {
                errMsg = "empty config";
            }
        } catch (Exception e) {
            // A null exception message becomes the text "null".
            errMsg = String.valueOf(e.getMessage());
        }
        if (manager.getTraceHandler() != null) {
            manager.getTraceHandler().sendMessage(manager.getTraceHandler().obtainMessage(48,
                    new ConfigRequester.DownloadResult(code, false, info, errMsg)));
        }
    }
}
