package com.aldazo.aispeaker.xtzs.push.mqtt;

import android.content.Context;

/**
 * Opens the MQTT connection at start for a signed-in user.
 */
public class MqttInitializer {

    public void init(Context context) {
        MqttEventDispatcher.getInstance().refresh();
    }
}
