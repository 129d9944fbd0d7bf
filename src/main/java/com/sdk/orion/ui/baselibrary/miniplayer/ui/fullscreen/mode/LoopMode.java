/*
 * Holds one loop mode for the whole process in a static field that starts at ORDER, and computes
 * the mode that follows it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode;

/**
 * 音箱当前的循环模式: 顺序, 单曲, 随机, 依次切换
 */
public class LoopMode {
    public static final int ORDER = 0;
    public static final int SINGLE = 1;
    public static final int RANDOM = 2;

    private static int sCurrentLoopMode = ORDER;

    public static void setCurrentLoopMode(int mode) {
        sCurrentLoopMode = mode;
    }

    public static int getCurrentLoopMode() {
        return sCurrentLoopMode;
    }

    /**
     * Only reads the current mode and does not store the result; for example, SINGLE (1) gives (1
     * + 1) % 3 = 2 (RANDOM), and RANDOM gives 0 (ORDER).
     */
    public static int getNextLoopMode() {
        return (sCurrentLoopMode + 1) % 3;
    }
}
