/*
 * Adds up the bytes of the internal and external cache folders by walking each tree recursively,
 * and returns 0 when there is no app context.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

import java.io.File;

/**
 * Size of the application's cache folders, internal and external.
 */
public class StorageUtil {

    public static long getCacheSize() {
        Context context = AppRuntimeUtil.getAppContext();
        if (context == null) {
            return 0;
        }
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A missing folder, such as an absent external cache, counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder cannot be read, and the folder then counts as
        // empty.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
