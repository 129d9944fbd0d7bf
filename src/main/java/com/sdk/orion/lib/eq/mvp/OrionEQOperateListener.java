package com.sdk.orion.lib.eq.mvp;

/**
 * 课程详情页的宿主: 详情页交给它的操作; 现在的详情页自己处理试听和购买, 宿主只需实现这个标记
 */
public interface OrionEQOperateListener {
}
