package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker;

/**
 * 标记接口：楼层视图，由 setValue 绑定它的数据
 */
public interface ItemTypeMarker<T> {
    void setValue(T value);
}
