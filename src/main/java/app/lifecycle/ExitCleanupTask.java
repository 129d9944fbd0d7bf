/*
 * Exit-time cleanup run on its own thread. It releases the runtime helpers, then clears the player
 * cache and then the general cache while the storage cache exceeds 200 MB, and finally calls the
 * app's exitAppInThread hook.
 */
package app.lifecycle;

import app.lifecycle.cache.CacheCleaner;

import com.ximalaya.ting.android.player.PlayCacheUtil;
import com.ximalaya.ting.android.xdeviceframework.util.AppRuntimeUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ExitCleanupTask implements Runnable {
    final String playUrl;
    final BaseAppLike app;

    ExitCleanupTask(BaseAppLike app, String url) {
        this.app = app;
        this.playUrl = url;
    }

    @Override
    public void run() {
        AppMethodBeat.i(71704);
        AppRuntimeUtil.release();
        // 超过200MB时清理
        if (com.ximalaya.ting.android.xdeviceframework.util.StorageUtil.getCacheSize() > 200 * 1024 * 1024) {
            PlayCacheUtil.clearCache(this.playUrl);
        }

        // The size is read again, so the wider clear runs only if the player-cache clear left more
        // than 209,715,200 bytes.
        if (com.ximalaya.ting.android.xdeviceframework.util.StorageUtil.getCacheSize() > 200 * 1024 * 1024) {
            CacheCleaner.clear();
        }
        app.exitAppInThread();
        AppMethodBeat.o(71704);
    }
}
