/*
 * Holds at most one asynchronous Paho MQTT client for the whole app. connect() tears down any
 * previous client before building a new one, so calling it again with another broker or client ID
 * replaces the session instead of adding one. Every public method synchronizes on the singleton,
 * so publish() never sees a client that disconnect() is closing. Connecting finishes later on
 * Paho's thread; until then isConnected() is false and publish() refuses.
 */
package com.aldazo.aispeaker.xtzs.push.mqtt;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The app's MQTT connection to the message broker through which commands reach the speaker.
 * While it is not connected the SDK sends its commands through the cloud instead.
 */
public class MqttManager {
    private static final String TAG = "MqttManager";
    private static final MqttManager sInstance = new MqttManager();

    /**
     * Null when never connected, after disconnect(), or when building the client failed.
     */
    private MqttAsyncClient mClient;

    public static MqttManager getInstance() {
        return sInstance;
    }

    public synchronized void connect(String brokerUrl, String clientId) {
        disconnect();
        try {
            mClient = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            // Paho retries a lost connection itself; a clean session keeps no subscriptions or
            // queued messages from one connection to the next.
            options.setAutomaticReconnect(true);
            options.setCleanSession(true);
            mClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    Log.i(TAG, "connected to " + brokerUrl);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    Log.e(TAG, "connect failed: " + e);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect failed: " + e);
            mClient = null;
        }
    }

    public synchronized boolean isConnected() {
        return mClient != null && mClient.isConnected();
    }

    /**
     * Sends one message; false when there is no connection to send it on.
     */
    public synchronized boolean publish(String topic, String payload) {
        if (!isConnected()) {
            return false;
        }
        try {
            // QoS 1 asks for delivery at least once; false means the broker does not retain the
            // message for later subscribers.
            mClient.publish(topic, payload.getBytes(java.nio.charset.StandardCharsets.UTF_8), 1, false);
            return true;
        } catch (MqttException e) {
            Log.e(TAG, "publish failed: " + e);
            return false;
        }
    }

    public synchronized void disconnect() {
        if (mClient == null) {
            return;
        }
        try {
            // Waits no time for in-flight work and up to 1000 ms for the broker to answer; a
            // failure here still goes on to close and clear the client.
            mClient.disconnectForcibly(0, 1000);
        } catch (MqttException e) {
            Log.e(TAG, "disconnect failed: " + e);
        }
        try {
            mClient.close();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect failed: " + e);
        }
        mClient = null;
    }
}
