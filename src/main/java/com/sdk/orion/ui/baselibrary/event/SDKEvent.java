package com.sdk.orion.ui.baselibrary.event;

/**
 * SDK 内的 EventBus 事件
 */
public class SDKEvent {

    /**
     * 切换了控制的音箱
     */
    public static class ChangeSpeaker {
    }
}
