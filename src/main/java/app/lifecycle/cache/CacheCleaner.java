package app.lifecycle.cache;

import android.content.Context;

import java.io.File;

import app.lifecycle.BaseAppLike;

/**
 * Empties the app's cache folders (internal and external), keeping the folders themselves.
 */
public class CacheCleaner {

    public static void clear() {
        Context context = BaseAppLike.getMyApplicationContext();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
