package com.sdk.orion.ui.baselibrary.listener;

import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;

/**
 * 宿主实现: 接收 SDK 发出的事件, 并提供宿主的状态
 */
public interface ISdkEventListener {

    void onSdkEvent(String event);

    AppMessage getAppMessage();
}
