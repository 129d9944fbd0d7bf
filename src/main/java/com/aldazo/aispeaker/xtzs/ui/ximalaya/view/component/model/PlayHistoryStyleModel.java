package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 播放历史楼层的样式
 */
public class PlayHistoryStyleModel {
}
