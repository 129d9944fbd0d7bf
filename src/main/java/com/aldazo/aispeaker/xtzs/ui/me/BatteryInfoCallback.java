/*
 * Handles the result of a battery-info request for a DeviceCardFragment. It stores the result
 * through Constant.setBatteryInfo, then shows or hides the fragment's battery layout. The layout
 * is hidden on failure, when the fragment's SpeakerStatus is missing or not network-ok, or when
 * capacity or status is -1. Otherwise the layout shows the charge level and charging state.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BatteryInfoCallback extends JsonXYCallback<BatteryInfo> {
    final DeviceCardFragment fragment;
    BatteryInfoCallback(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        AppMethodBeat.i(96422);
        this.fragment.batteryLayout.setVisibility(View.GONE);
        AppMethodBeat.o(96422);
    }

    @Override
    public void onSucceed(BatteryInfo batteryInfo) {
        AppMethodBeat.i(96423);
        updateBatteryInfo(batteryInfo);
        AppMethodBeat.o(96423);
    }

    public void updateBatteryInfo(BatteryInfo batteryInfo) {
        AppMethodBeat.i(96421);
        // Stored before any check, so Constant holds the latest info even when the layout ends up
        // hidden.
        Constant.setBatteryInfo(batteryInfo);
        int status = batteryInfo.getBattery_status();
        int batteryPercent = batteryInfo.getBattery_capacity();
        LogUtil.log("DeviceInfoFragment", "电池轮询：状态：" + status + "，电量：" + batteryPercent);
        // Reads the status stored by DeviceStatusCallback; while it is null the battery stays
        // hidden.
        boolean isSpeakerOnline = this.fragment.speakerStatus != null && this.fragment.speakerStatus.isNetworOk();
        if (!isSpeakerOnline) {
            this.fragment.batteryLayout.setVisibility(View.GONE);
            AppMethodBeat.o(96421);
            return;
        }
        // A -1 in either field hides the layout, e.g. capacity 80 with status -1 is not shown.
        boolean hasNewBatteryInfo = (batteryPercent == -1 || status == -1) ? false : true;
        if (!hasNewBatteryInfo) {
            this.fragment.batteryLayout.setVisibility(View.GONE);
            AppMethodBeat.o(96421);
            return;
        }
        this.fragment.batteryLayout.setVisibility(View.VISIBLE);
        // Any status other than 0 is drawn as charging.
        this.fragment.batteryView.setCharging(status != 0);

        // Percent becomes a fraction for the view, e.g. 57 gives 0.57f.
        this.fragment.batteryView.setProcess(((float) batteryPercent) / 100);

        // %% yields a literal percent sign, so 57 is shown as "57%".
        this.fragment.batteryText.setText(String.format("%s%%", String.valueOf(batteryPercent)));
        AppMethodBeat.o(96421);
    }
}
