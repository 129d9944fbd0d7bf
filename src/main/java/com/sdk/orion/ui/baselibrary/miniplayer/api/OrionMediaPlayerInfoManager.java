/*
 * Fetches media player info through OrionClient, caches the latest successful result and passes
 * each result to registered listeners. A successful fetch also updates LoopMode from the player's
 * play mode before listeners run; a failure leaves the cache unchanged. isCurrentSupportLoop reads
 * the cache to decide whether the playing item can loop.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.LoopMode;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.ContentTypeMgr;

import java.util.ArrayList;
import java.util.List;

public class OrionMediaPlayerInfoManager {

    /**
     * Listeners notified on every fetch result; a callback registered twice is notified twice, and
     * unregisterListener removes one occurrence.
     */
    private List<OrionIMediaPlayerInfoCallback> mInfoCallbackList;

    private MediaPlayerInfoBean mMediaPlayerInfoBean;


    /**
     * The holder class creates the single instance lazily, through JVM class initialization.
     */
    private static class ProviderHolder {
        private static final OrionMediaPlayerInfoManager M_INSTANCE = new OrionMediaPlayerInfoManager();
    }


    /**
     * 单例模式
     */
    public static OrionMediaPlayerInfoManager getInstance() {
        return ProviderHolder.M_INSTANCE;
    }

    private OrionMediaPlayerInfoManager() {
        mInfoCallbackList = new ArrayList<>();
    }

    private void updateInfoFailed(int code, String message) {
        for (OrionIMediaPlayerInfoCallback callback : mInfoCallbackList) {
            callback.onFailed(code, message);
        }
    }

    private void updateInfoSuccess(MediaPlayerInfoBean mediaPlayerInfoBean) {
        if (mediaPlayerInfoBean != null
                && mediaPlayerInfoBean.getInfo() != null
                && mediaPlayerInfoBean.getInfo().getPlayer() != null){
            LoopMode.setCurrentLoopMode(mediaPlayerInfoBean.getInfo().getPlayer().getPlay_mode());
        }
        // The cache is replaced even with null, so getLastMediaPlayInfo reflects the latest
        // successful fetch.
        mMediaPlayerInfoBean = mediaPlayerInfoBean;
        for (OrionIMediaPlayerInfoCallback callback : mInfoCallbackList) {
            callback.onSucceed(mediaPlayerInfoBean);
        }
    }

    public MediaPlayerInfoBean getLastMediaPlayInfo() {
        return mMediaPlayerInfoBean;
    }

    /**
     * Defaults to true when no info is cached or it has no play item; it returns false only when
     * ContentTypeMgr rejects the item type.
     */
    public boolean isCurrentSupportLoop() {
        boolean flag = true;
        MediaPlayerInfoBean bean = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();
        if (bean != null
                && bean.getInfo() != null
                && bean.getInfo().getPlay_item() != null) {
            if (!ContentTypeMgr.isSupportLoop(bean.getInfo().getPlay_item().getItemType())) {
                flag = false;
            }
        }

        return flag;
    }

    public void registerListener(OrionIMediaPlayerInfoCallback callback) {
        mInfoCallbackList.add(callback);
    }

    public void unregisterListener(OrionIMediaPlayerInfoCallback callback) {
        mInfoCallbackList.remove(callback);
    }

    /**
     * Each call starts one asynchronous request, whose result reaches listeners through
     * updateInfoSuccess or updateInfoFailed.
     */
    public void updateMeidaPlayInfo() {
        OrionClient.getInstance().getMediaPlayerInfo(new JsonXYCallback<MediaPlayerInfoBean>() {
            @Override
            public void onSucceed(MediaPlayerInfoBean bean) {
                updateInfoSuccess(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                updateInfoFailed(code, message);
            }
        });
    }
}
