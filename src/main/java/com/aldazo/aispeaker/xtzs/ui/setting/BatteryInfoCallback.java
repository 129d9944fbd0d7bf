/*
 * Receives the speaker's battery reading for SettingFragment. On success it stores the info on the
 * fragment before calling updateBattery, so that call sees the new value; on failure it hides the
 * battery layout.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.view.View;

import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.callback.JsonXYCallback;

/**
 * 设置页的电量信息，与音箱状态都到齐后才显示
 */
class BatteryInfoCallback extends JsonXYCallback<BatteryInfo> {
    final SettingFragment fragment;

    BatteryInfoCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(BatteryInfo batteryInfo) {
        fragment.batteryInfo = batteryInfo;
        fragment.updateBattery();
    }

    @Override
    public void onFailed(int code, String msg) {
        fragment.batteryLayout.setVisibility(View.GONE);
    }
}
