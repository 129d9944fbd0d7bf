/*
 * Holds one flag, whether the MQTT connection is up, read and written through a plain getter and
 * setter.
 */
package com.sdk.orion.ui.baselibrary.listener.bean;

/**
 * 宿主的状态
 */
public class AppMessage {

    private boolean mqttConnected;

    public boolean isMqttConnected() {
        return mqttConnected;
    }

    public void setMqttConnected(boolean mqttConnected) {
        this.mqttConnected = mqttConnected;
    }
}
