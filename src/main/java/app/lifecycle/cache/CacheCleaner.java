package app.lifecycle.cache;

import android.content.Context;

import com.sdk.orion.lib.log.upload.utils.LogFileUtil;

import app.lifecycle.BaseAppLike;

/**
 * Empties the app's cache folders (internal and external), keeping the folders themselves.
 */
public class CacheCleaner {

    public static void clear() {
        Context context = BaseAppLike.getMyApplicationContext();
        LogFileUtil.deleteDir(context.getCacheDir());
        LogFileUtil.deleteDir(context.getExternalCacheDir());
    }
}
