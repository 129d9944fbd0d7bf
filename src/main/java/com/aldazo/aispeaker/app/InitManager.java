/*
 * Holds one InitManager supplied by InitManagerSingleton. init registers the user-center listener,
 * starts MQTT with the application context, and then installs an SdkEventAdapter that routes SDK
 * events to MQTT dispatch.
 */
package com.aldazo.aispeaker.app;

import com.aldazo.aispeaker.xtzs.push.mqtt.MqttInitializer;
import com.aldazo.aispeaker.xtzs.usercenter.UserCenterCallback;
import com.sdk.orion.ui.baselibrary.SdkEventManager;
import com.sdk.orion.ui.baselibrary.listener.account.UserCenterManager;
import com.sdk.orion.ui.baselibrary.utils.Singleton;

public class InitManager {

    private static Singleton<InitManager> instance = new InitManagerSingleton();

    public static InitManager getInstance() {
        return instance.get();
    }

    private void setSdkEventListener() {
        SdkEventManager.getInstance().setEventListener(new SdkEventAdapter(this));
    }

    private void startMqtt() {
        new MqttInitializer().init(SpeakerApp.getAppContext());
    }

    private void registerUserCenterListener() {
        //用户中心管理接口
        UserCenterManager.getIns().setUserCenterListener(new UserCenterCallback());
    }

    /**
     * Each call builds a new MqttInitializer and new listeners, so calling it again repeats the
     * whole setup.
     */
    public void init() {
        registerUserCenterListener();
        startMqtt();
        setSdkEventListener();
    }

}
