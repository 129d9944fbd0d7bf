package com.aldazo.aispeaker.xtzs.ui.home.bean;

/**
 * 对话楼层的数据
 */
public class TtsRedBean {
}
