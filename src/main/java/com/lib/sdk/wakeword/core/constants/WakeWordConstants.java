package com.lib.sdk.wakeword.core.constants;

/**
 * 唤醒词页面之间传递的参数与唤醒词状态
 */
public class WakeWordConstants {
    /** 预览页模式：1 新建完成，2 编辑已有唤醒词 */
    public static final String EXTRA_MODE = "extra_mode";
    /** 预览的唤醒词（WakeWordBean） */
    public static final String EXTRA_WAKE_WORD = "extra_wake_word";
    /** 自定义唤醒词的状态，预置唤醒词为 "1" */
    public static final String STATUS_CUSTOM = "2";
}
