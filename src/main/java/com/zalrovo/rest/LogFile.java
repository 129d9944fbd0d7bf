/*
 * Appends text to push_log.txt in the app's files directory once initPath has set the file. Until
 * then, writes are silently dropped.
 */
package com.zalrovo.rest;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 推送注册等过程的本地日志：initPath 后写到应用文件目录下的 push_log.txt
 */
public class LogFile {
    private static File sPushLog;

    public static void initPath(Context context) {
        sPushLog = new File(context.getFilesDir(), "push_log.txt");
    }

    public static synchronized void writePushLogToFile(String text) {
        if (sPushLog == null) {
            return;
        }
        // Opens the file in append mode on each call and adds no line break, so callers supply
        // their own separators. synchronized keeps concurrent writes in this process from
        // interleaving.
        try (FileWriter writer = new FileWriter(sPushLog, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
