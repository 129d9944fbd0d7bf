/*
 * Maps an action string to a command name and, for loop actions, to the next loop mode as text.
 */
package com.sdk.orion.utils;

import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.LoopMode;

/**
 * XY 协议的逆控: 由动作编号得到指令名和循环模式
 */
public class InverseControlDomainUtil {

    public static String getCmd(String action) {
        // A null action throws NullPointerException in the switch; any action not listed, unknown
        // ones included, falls to vod.
        switch (action) {
            case OrionAction.PLAY:
                return "play";
            case OrionAction.PAUSE:
                return "pause";
            case OrionAction.PREVIOUS:
                return "prev";
            case OrionAction.NEXT:
                return "next";
            case OrionAction.PLAY_MODE:
                return "play_mode";
            default:
                return "vod";
        }
    }

    /**
     * 切换循环时为下一个模式, 其它动作为空
     */
    public static String getPlayMode(String action) {
        // LoopMode.getNextLoopMode is called only for loop actions, and its number is returned as
        // decimal text.
        return OrionAction.isLoop(action) ? String.valueOf(LoopMode.getNextLoopMode()) : "";
    }
}
