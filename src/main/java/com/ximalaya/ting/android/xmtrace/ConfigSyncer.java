/*
 * Reads and writes the trace config files. loadConfigDataModel and parse turn saved JSON into a
 * ConfigDataModel, and write replaces a file's content. ConfigWriteTask runs writes, downloading
 * RN configs first. Tasks go through one single-thread executor, so writes run one at a time in
 * the order they were queued.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.util.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 配置文件的读取与写入；写入在单线程中依次执行
 */
class ConfigSyncer {
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    /**
     * 读取已保存的原生配置，没有或解析失败时返回 null
     */
    static ConfigDataModel loadConfigDataModel(TraceConfig config, Context context) {
        File file = new File(config.getConfigPath());
        if (!file.exists()) {
            return null;
        }
        try {
            // Any read or JSON error gives null, the same as a missing file.
            return parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    static ConfigDataModel parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON throws here instead of returning null; callers such as ConfigDownloadTask
        // catch it.
        return new Gson().fromJson(json, ConfigDataModel.class);
    }

    static void write(String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored; if the folder still can't be made, the stream below
            // throws.
            parent.mkdirs();
        }
        // Opening truncates any existing file, so the new content fully replaces the old.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void enqueueWrite(ConfigWriteTask task) {
        writer.execute(task);
    }

    /**
     * 原生配置：把内容写到给定路径；RN 配置：从地址下载后写到配置目录下的给定文件名，
     * 成功后记下版本
     */
    static class ConfigWriteTask implements Runnable {
        final ConfigInfo.VersionInfo info;
        final String source;
        final String target;
        final boolean isRn;

        ConfigWriteTask(ConfigInfo.VersionInfo info, String source, String target, boolean isRn) {
            this.info = info;
            this.source = source;
            this.target = target;
            this.isRn = isRn;
        }

        @Override
        public void run() {
            try {
                if (!isRn) {
                    write(target, source);
                    return;
                }
                TraceManager manager = TraceManager.getInstance();
                String content = HttpClient.get(source, manager.getTraceConfig().getEnvironment());
                // A null download writes nothing and leaves the saved version as it was.
                if (content != null) {
                    write(TraceConfig.cacheDir + File.separator + target, content);
                    // Saved only after the write succeeds, so the recorded version never runs
                    // ahead of the file on disk.
                    RnConfigManager.getInstance().saveConfigVersion(info);
                }
            } catch (Exception e) {
                // Failures are only printed; the task ends and writes queued after it still run.
                e.printStackTrace();
            }
        }
    }
}
