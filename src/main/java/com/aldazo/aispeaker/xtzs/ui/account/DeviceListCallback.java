/*
 * Routes the login screen's activity onward once the device list requested after login arrives.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideFlow;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;

import java.util.List;

/**
 * 登录后的音箱列表：没有音箱先去添加音箱，有音箱则保存列表后进入新手引导或首页
 */
class DeviceListCallback extends XYDeviceListCallBack {
    final XYLoginFragment fragment;

    DeviceListCallback(XYLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        Activity activity = fragment.getHostActivity();
        // A fragment that is no longer attached has no activity; nothing is routed, and logging
        // stays as it was.
        if (activity == null) {
            return;
        }
        fragment.logging = false;
        if (list == null || list.isEmpty()) {
            AddDevicesActivity.start(activity, "", false);
            // Finishing removes the login screen, so back does not return to it.
            activity.finish();
            return;
        }
        AccountStore.setSpeakerList(list);
        new NewGuideFlow().start(activity);
    }

    @Override
    public void onFailed(int code, String msg) {
        // A failed list fetch is treated as a failed login.
        XYLoginFragment.onAuthFailed(fragment);
    }
}
