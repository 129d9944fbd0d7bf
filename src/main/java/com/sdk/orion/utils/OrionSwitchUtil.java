/*
 * Stores a static switch flag, which stays false until setNeedSwich sets it.
 */
package com.sdk.orion.utils;

/**
 * 当前平台是否需要切换开关 (小宝与小雅平台需要)
 */
public class OrionSwitchUtil {

    private static boolean sNeedSwitch;

    public static void setNeedSwich(boolean needSwitch) {
        sNeedSwitch = needSwitch;
    }
}
