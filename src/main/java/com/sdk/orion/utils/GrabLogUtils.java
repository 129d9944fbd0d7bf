/*
 * Each message always goes to logcat first; it is appended to the file only when logging is
 * enabled and a path is set.
 */
package com.sdk.orion.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 抓取日志: 打开日志开关后, 每条日志带时间追加到 Constant.getLogFilePath() 指向的文件, 供日志上传使用
 */
public class GrabLogUtils {
    private static final String TAG = "GrabLog";

    /**
     * synchronized, so concurrent callers append whole lines without interleaving; each call opens
     * a new writer in append mode.
     */
    public static synchronized void write(String msg) {
        Log.i(TAG, msg);
        if (!Constant.isLogEnable()) {
            return;
        }
        String path = Constant.getLogFilePath();
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The mkdirs result is ignored; if the directory still does not exist, opening the
            // writer fails with an IOException that the catch below handles.
            file.getParentFile().mkdirs();
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.println(time + " " + msg);
        } catch (IOException e) {
            // Write failures are logged and swallowed, never thrown to the caller.
            Log.w(TAG, "write log failed", e);
        }
    }

    public static void write(Throwable e) {
        // Writes the full stack trace text through the same path.
        write(Log.getStackTraceString(e));
    }
}
