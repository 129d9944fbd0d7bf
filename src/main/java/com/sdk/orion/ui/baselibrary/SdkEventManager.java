/*
 * Relays SDK events to the host and reads the host's connection state, both through one
 * ISdkEventListener set on a lazily created singleton. Until setEventListener is called, events
 * are dropped silently and isMqttConnected reports false.
 */
package com.sdk.orion.ui.baselibrary;

import com.sdk.orion.ui.baselibrary.listener.ISdkEventListener;
import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;

/**
 * SDK 与宿主之间的事件通道: 经宿主的长连接 (MQTT) 把事件发给音箱
 */
public class SdkEventManager {

    private ISdkEventListener mEventListener;

    private SdkEventManager() {
    }

    public static SdkEventManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setEventListener(ISdkEventListener listener) {
        mEventListener = listener;
    }

    /**
     * 宿主的长连接是否可用, 没有宿主监听时为 false
     */
    public boolean isMqttConnected() {
        if (mEventListener == null) {
            return false;
        }
        AppMessage message = mEventListener.getAppMessage();
        // A null AppMessage from the host also counts as not connected.
        return message != null && message.isMqttConnected();
    }

    public void sendEventToApp(String event) {
        if (mEventListener != null) {
            mEventListener.onSdkEvent(event);
        }
    }

    private static class Holder {
        private static final SdkEventManager INSTANCE = new SdkEventManager();
    }
}
