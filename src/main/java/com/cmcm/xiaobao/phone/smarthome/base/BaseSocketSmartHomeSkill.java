/*
 * Specializes the base smart-home skill for devices reached through the speaker. Login opens
 * SmartHomeLoginFragment with the midea_login title and the skill's mSkill. Connecting a device
 * goes ahead only while SpeakerConnectionManager reports a speaker link, and each resume asks the
 * manager to recheck that link.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStringIds;
import com.cmcm.xiaobao.phone.smarthome.connect.SpeakerConnectionManager;

import com.sdk.orion.utils.ToastUtil;

public abstract class BaseSocketSmartHomeSkill extends BaseSmartHomeSkill {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void goLogin(Activity activity) {
        SmartHomeLoginFragment.start(activity, activity.getString(SmartHomeStringIds.midea_login), mSkill);
    }

    @Override
    protected void connectDevice(Activity activity) {
        if (SpeakerConnectionManager.getInstance().isConnected()) {
            // Without a speaker connection the base connect flow is skipped entirely and only a
            // toast is shown.
            super.connectDevice(activity);
        } else {
            ToastUtil.showToast(SmartHomeStringIds.cant_connect_speaker);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Runs after the base resume, so the state that connectDevice reads through isConnected is
        // refreshed each time the screen returns.
        SpeakerConnectionManager.getInstance().checkConnection();
    }


}
