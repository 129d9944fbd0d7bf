/*
 * Result handler for the request that makes a DeviceCardFragment's speaker the selected one,
 * reaching the fragment through the SpeakerSwitchClickListener that sent the request. On success
 * it dismisses the loading dialog, marks the card as current, records the choice in AccountStore
 * and posts a series of EventBus events. On failure it only dismisses the dialog and shows the
 * error message as a toast.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.text.TextUtils;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.push.AlarmRefreshEvent;
import com.aldazo.aispeaker.xtzs.push.ToastMessageEvent;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SpeakerSelectCallback extends XYUploadSelectedSpeakerCallback {
    final SpeakerSwitchClickListener owner;
    SpeakerSelectCallback(SpeakerSwitchClickListener speakerSwitchClickListener) {
        this.owner = speakerSwitchClickListener;
    }

    @Override
    public void onResponse() {
        AppMethodBeat.i(99544);
        // Both outcomes dismiss the dialog that the click handler showed before sending the
        // request.
        this.owner.fragment.dismissLoadingDialog();
        this.owner.fragment.changeSpeakerView.setSelected(true);
        this.owner.fragment.changeSpeakerView.setText(this.owner.fragment.getString(R.string.current_speaker));
        // AccountStore is updated before any event below is posted.
        AccountStore.selectSpeaker(this.owner.fragment.speakerInfo);
        // Toast text falls back to the home_app string when the speaker has no name.
        EventBus.getDefault().post(new ToastMessageEvent(TextUtils.isEmpty(this.owner.fragment.speakerInfo.name) ? this.owner.fragment.getString(R.string.home_app) : this.owner.fragment.speakerInfo.name));
        // The SpeakerInfo object itself is posted as an event.
        EventBus.getDefault().post(this.owner.fragment.speakerInfo);
        EventBus.getDefault().post(new AlarmRefreshEvent());
        EventBus.getDefault().post(new WifiConnectedEvent());
        EventBus.getDefault().post(new SDKEvent.ChangeSpeaker());
        // The status may still be null if no status request has succeeded; then the manager keeps
        // its previous value.
        if (this.owner.fragment.speakerStatus != null) {
            OrionSpeakerStatusManager.getInstance().setLastSpeakerStatus(this.owner.fragment.speakerStatus);
        }
        AppMethodBeat.o(99544);
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        AppMethodBeat.i(99546);
        this.owner.fragment.dismissLoadingDialog();
        ToastUtil.showToast(errMsg);
        AppMethodBeat.o(99546);
    }
}
