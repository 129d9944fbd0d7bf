/*
 * Maps an item type to its allowed actions; any value other than TYPE_RADIO (2), including unknown
 * ones such as 0, counts as supported.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support;

/**
 * 播放内容的类型: 点播的音频可切换循环, 可收藏; 直播的广播不可以
 */
public class ContentTypeMgr {
    public static final int TYPE_TRACK = 1;
    public static final int TYPE_RADIO = 2;

    public static boolean isSupportLoop(int itemType) {
        return itemType != TYPE_RADIO;
    }

    public static boolean isSupportCollect(int itemType) {
        return itemType != TYPE_RADIO;
    }
}
