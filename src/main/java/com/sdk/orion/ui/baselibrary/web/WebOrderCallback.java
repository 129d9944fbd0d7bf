package com.sdk.orion.ui.baselibrary.web;

/**
 * 宿主处理网页中的下单 (BaseApp.HostJumpListener.onOrder) 后回调网页
 */
public interface WebOrderCallback {
}
