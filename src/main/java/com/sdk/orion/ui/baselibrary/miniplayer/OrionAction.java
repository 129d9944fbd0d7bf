/*
 * Gives each reverse-control action the string code that OrionMiniPlayerStateController passes to
 * OrionInverseControlManager. The same constants serve as case labels in that controller's key
 * switch, so a code's value decides which in-flight key slot, if any, it uses.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

/**
 * 逆控音箱的动作编号
 */
public class OrionAction {
    public static final String PLAY = "1";
    public static final String PAUSE = "2";
    public static final String VOD = "3";
    public static final String PREVIOUS = "4";
    public static final String NEXT = "5";
    public static final String VOLUME = "6";
    public static final String PLAY_MODE = "7";
    public static final String FORWARD = "8";
    public static final String BACKWARD = "9";
    public static final String COLLECT = "10";
    public static final String POWER_OFF = "13";
    public static final String CHECK_UPGRADE = "19";
    public static final String MICROPHONE = "20";
    public static final String WAKE_WORD = "21";
    public static final String SPEED = "24";

    /**
     * 是否为切换循环模式
     */
    public static boolean isLoop(String action) {
        // The constant is on the left, so a null action returns false instead of throwing.
        return PLAY_MODE.equals(action);
    }
}
