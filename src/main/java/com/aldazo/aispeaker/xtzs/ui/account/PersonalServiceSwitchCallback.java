/*
 * Applies a loaded personal service state to the fragment's switch, checking it when the model's
 * show_recommend is true. onSuccess casts the generic result to that model and forwards it. A
 * failure only shows the message and leaves the switch as it is.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PersonalServiceSwitchCallback implements ResultCallback {
    final PersonalServiceFragment fragment;

    PersonalServiceSwitchCallback(PersonalServiceFragment fragment) {
        this.fragment = fragment;
    }

    public void onSwitchLoaded(@NonNull UserPersonalServiceSwitchModel result) {
        AppMethodBeat.i(108739);
        // The switch is left alone if the fragment is no longer attached to an activity or no
        // model arrived.
        if (!(this.fragment.getActivity() == null || result == null)) {
            this.fragment.serviceSwitch.setChecked(result.isShow_recommend());
        }
        AppMethodBeat.o(108739);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(108740);
        ToastUtil.showToast(message);
        AppMethodBeat.o(108740);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(108741);
        onSwitchLoaded((UserPersonalServiceSwitchModel) result);
        AppMethodBeat.o(108741);
    }
}
