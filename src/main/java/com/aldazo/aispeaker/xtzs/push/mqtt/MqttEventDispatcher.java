package com.aldazo.aispeaker.xtzs.push.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.utils.PublicMethod;

/**
 * Carries the SDK's commands for the control speaker over MQTT: each event goes to the topic of
 * that speaker. refresh() connects again after the control speaker changed, stop() closes the
 * connection on logout. With no broker set, nothing connects.
 */
public class MqttEventDispatcher {
    private static final String TAG = "MqttEventDispatcher";
    static final String TOPIC_PREFIX = "speaker/";
    private static final MqttEventDispatcher sInstance = new MqttEventDispatcher();

    public static MqttEventDispatcher getInstance() {
        return sInstance;
    }

    public void dispatch(String event) {
        String sn = AccountStore.getControlSpeakerSn();
        if (TextUtils.isEmpty(sn) || !MqttManager.getInstance().publish(TOPIC_PREFIX + sn, event)) {
            Log.w(TAG, "event not sent: " + event);
        }
    }

    public void refresh() {
        String broker = AppConfig.getInstance().mqttBroker().get();
        if (TextUtils.isEmpty(broker) || !AccountStore.isLoggedIn()) {
            return;
        }
        MqttManager.getInstance().connect(broker, PublicMethod.getDeviceId());
    }

    public void stop() {
        MqttManager.getInstance().disconnect();
    }
}
