/*
 * Listener installed by InitManager. It forwards each SDK event string to the MQTT dispatcher and
 * answers app-state queries with a fresh AppMessage.
 */
package com.aldazo.aispeaker.app;

import android.util.Log;

import com.aldazo.aispeaker.xtzs.push.mqtt.MqttEventDispatcher;
import com.aldazo.aispeaker.xtzs.push.mqtt.MqttManager;
import com.sdk.orion.ui.baselibrary.listener.ISdkEventListener;
import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;

class SdkEventAdapter implements ISdkEventListener {
    final InitManager initManager;

    SdkEventAdapter(InitManager initManager) {
        this.initManager = initManager;
    }

    @Override
    public void onSdkEvent(String event) {
        MqttEventDispatcher.getInstance().dispatch(event);
    }

    @Override
    public AppMessage getAppMessage() {
        AppMessage appMessage = new AppMessage();
        // The connection flag is read at call time, so each returned message reflects the current
        // MQTT state; the log line echoes that flag.
        appMessage.setMqttConnected(MqttManager.getInstance().isConnected());
        Log.e("InitManager","getAppMessage isMqttConnected="+ appMessage.isMqttConnected());
        return appMessage;
    }
}
