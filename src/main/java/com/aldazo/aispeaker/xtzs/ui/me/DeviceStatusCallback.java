/*
 * Handles a speaker-status request for a DeviceCardFragment. It stores the status on the fragment,
 * where BatteryInfoCallback and SpeakerSelectCallback read it, switches between the online label
 * and the offline layout, and hands a non-null status to OrionSpeakerStatusManager. Failures are
 * ignored, leaving the views and the stored status as they were.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final DeviceCardFragment fragment;
    DeviceStatusCallback(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        AppMethodBeat.i(101781);
        // Stored even when null, which then makes BatteryInfoCallback hide the battery layout.
        this.fragment.speakerStatus = speakerStatus;
        // A null status counts as offline.
        boolean isFull = speakerStatus != null && speakerStatus.isNetworOk();
        this.fragment.onlineStatusView.setText("设备在线");
        // The label and the offline layout are always set to opposite visibilities.
        this.fragment.onlineStatusView.setVisibility(isFull ? View.VISIBLE : View.GONE);
        this.fragment.offlineLayout.setVisibility(isFull ? View.GONE : View.VISIBLE);
        if (this.fragment.speakerStatus != null) {
            OrionSpeakerStatusManager.getInstance().setLastSpeakerStatus(this.fragment.speakerStatus);
        }
        AppMethodBeat.o(101781);
    }
}
