/*
 * Completes the switch to a chosen speaker once the server accepts the selection. It stores the
 * speaker locally, broadcasts it on the default EventBus, and then lets the fragment update. On
 * failure it only toasts the server's message and changes nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.text.TextUtils;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.push.ToastMessageEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SpeakerUploadCallback extends XYUploadSelectedSpeakerCallback {

    final DeviceCardFragment fragment;
    final SpeakerInfo speakerInfo;

    SpeakerUploadCallback(DeviceCardFragment fragment, SpeakerInfo speakerInfo) {
        this.fragment = fragment;
        this.speakerInfo = speakerInfo;
    }

    @Override
    public void onResponse() {
        AppMethodBeat.i(101098);
        AccountStore.selectSpeaker(speakerInfo);
        // A speaker with an empty or null name also triggers a toast event with the app's home
        // string; the selection still goes ahead.
        if (TextUtils.isEmpty(speakerInfo.name)) {
            EventBus.getDefault().post(new ToastMessageEvent(fragment.getString(R.string.home_app)));
        }
        // The order matters: AccountStore is updated before the event is posted and before
        // onSpeakerSelected, so any code that reads the store from those points sees the new
        // speaker.
        EventBus.getDefault().post(speakerInfo);
        fragment.onSpeakerSelected();
        AppMethodBeat.o(101098);
    }

    @Override
    public void onFailed(int errcode, String errmsg) {
        ToastUtil.showToast(errmsg);
    }
}
