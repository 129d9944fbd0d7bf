/*
 * Finds the log directory under an app cache folder, and deletes single files or whole directory
 * trees. deleteDirectory and deleteDir call each other, so a tree is emptied depth first and each
 * directory is removed only after its children.
 */
package com.sdk.orion.lib.log.upload.utils;

import android.content.Context;

import java.io.File;

/**
 * 日志文件工具: 日志目录与删除
 */
public class LogFileUtil {

    private static final String LOG_DIR = "log";

    /**
     * 日志目录: 外部缓存目录下的 log, 没有外部存储时用内部缓存目录, 都没有时返回 null
     */
    public static File getDirCache(Context context) {
        if (context == null) {
            return null;
        }
        // External cache comes first. It can be null when external storage is unavailable, and
        // then the internal cache is used.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        if (cache == null) {
            return null;
        }
        File dir = new File(cache, LOG_DIR);
        // An existing directory is returned as is. If creating it fails, the caller gets null
        // rather than a path that does not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted, so a directory path returns false and nothing is
        // removed.
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录下的所有文件和子目录, 目录本身保留
     */
    public static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteDirectory(file);
        }
    }

    /**
     * 删除目录下除 keepName 之外的所有文件
     */
    public static void deleteOtherFile(String keepName, String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Matching is by exact name, so an entry named keepName is kept whether it is a file
            // or a directory.
            if (!file.getName().equals(keepName)) {
                deleteDirectory(file);
            }
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteDir(file);
        }
        // This runs after deleteDir has emptied a directory, because a non-empty directory cannot
        // be deleted. The result is not checked.
        file.delete();
    }
}
