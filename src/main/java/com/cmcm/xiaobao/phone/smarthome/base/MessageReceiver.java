/*
 * Single-method target to which handler messages are delivered for processing.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.os.Message;

/**
 * 接收 WeakSmartHomeHandler 转来的消息
 */
public interface MessageReceiver {

    void handleMessage(Message msg);
}
