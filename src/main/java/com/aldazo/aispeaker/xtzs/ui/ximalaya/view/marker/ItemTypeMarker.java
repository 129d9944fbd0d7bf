package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker;

/**
 * 标记接口
 */
public interface ItemTypeMarker<T> {
}
