/*
 * Keeps one process-wide flag for showing the mini player; it stays false until
 * setShowEnabled(true) is called.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.utils;

/**
 * 迷你播放条的总开关, 宿主就绪 (如首页打开) 后才显示
 */
public class OrionMiniPlayerUtil {

    private static boolean sShowEnabled;

    public static void setShowEnabled(boolean enabled) {
        sShowEnabled = enabled;
    }

    public static boolean isShowEnabled() {
        return sShowEnabled;
    }
}
