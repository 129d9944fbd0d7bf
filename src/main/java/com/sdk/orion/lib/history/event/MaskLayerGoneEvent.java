package com.sdk.orion.lib.history.event;

/**
 * 对话历史的引导遮罩消失后发出 (EventBus), 首页收到后重新显示迷你播放器
 */
public class MaskLayerGoneEvent {
}
