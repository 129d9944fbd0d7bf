/*
 * Decides whether the item now playing may be collected, using the last media play info kept by
 * OrionMediaPlayerInfoManager and the type rules in ContentTypeMgr.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.ContentTypeMgr;

/**
 * 当前播放的内容能否收藏
 */
public class CollectMgr {

    public static boolean isItemTypeSupport() {
        MediaPlayerInfoBean bean = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();
        // Returns false if there is no last play info, or its info or play item is missing;
        // otherwise only a radio item type gives false.
        return bean != null && bean.getInfo() != null && bean.getInfo().getPlay_item() != null
                && ContentTypeMgr.isSupportCollect(bean.getInfo().getPlay_item().getItemType());
    }
}
