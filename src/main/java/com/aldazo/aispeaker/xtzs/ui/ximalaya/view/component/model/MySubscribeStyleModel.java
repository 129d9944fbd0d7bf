package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 我的订阅楼层的样式
 */
public class MySubscribeStyleModel {
}
