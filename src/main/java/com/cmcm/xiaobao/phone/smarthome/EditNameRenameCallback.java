/*
 * Closes the rename screen after the rename request. A failure shows the server message and leaves
 * the screen open. A success either returns RESULT_OK to the caller or, when the screen was opened
 * from the type list, opens BLActionFragment; it then posts RefreshDeviceList on the default
 * EventBus and finishes the activity.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class EditNameRenameCallback extends ContentCallBack<String> {

    final SmartHomeEditNameActivity activity;

    EditNameRenameCallback(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(42045);
        activity. showToast(msg);
        AppMethodBeat.o(42045);
    }

    @Override
    public void onSucceed(String s) {
        AppMethodBeat.i(42042);
        if(!activity.mFromTypeList) {
            activity.setResult(Activity.RESULT_OK);
        }else {
            BLActionFragment.start(activity,activity.mDeviceInfo,"指定红外码对应的动作") ;
        }
        // The refresh event is posted on both branches, before the activity finishes.
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        activity.finish();
        AppMethodBeat.o(42042);
    }
}
