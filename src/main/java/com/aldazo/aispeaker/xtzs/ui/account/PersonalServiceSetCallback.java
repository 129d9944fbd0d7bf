/*
 * Handles the reply to a request that turns the personal service setting on or off. onSuccess
 * casts the generic result and forwards it to onSetResult. A code of 0 shows an on or off toast,
 * chosen by the constructor's flag, and posts a PersonalServiceEvent on the default EventBus. A
 * non-zero code or a failure inverts the fragment's switch instead, and a failure also shows its
 * message.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.push.PersonalServiceEvent;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class PersonalServiceSetCallback implements ResultCallback {
    final PersonalServiceFragment fragment;
    /**
     * True when the request asked to turn the service on; it only picks the success toast text.
     */
    final boolean enabled;

    PersonalServiceSetCallback(PersonalServiceFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public void onSetResult(@NonNull UserPersonalServiceSetModel result) {
        AppMethodBeat.i(97652);
        if (result.getRet() != 0) {
            // Any non-zero code counts as rejected, and the switch's current state is inverted, so
            // a switch showing on goes back to off.
            this.fragment.serviceSwitch.setChecked(!this.fragment.serviceSwitch.isChecked());
        } else {
            ToastUtil.showToast(this.enabled ? this.fragment.getResources().getString(R.string.personal_service_on) : this.fragment.getResources().getString(R.string.personal_service_off));
            EventBus.getDefault().post(new PersonalServiceEvent());
        }
        AppMethodBeat.o(97652);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(97654);
        ToastUtil.showToast(message);
        this.fragment.serviceSwitch.setChecked(!this.fragment.serviceSwitch.isChecked());
        AppMethodBeat.o(97654);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(97656);
        onSetResult((UserPersonalServiceSetModel) result);
        AppMethodBeat.o(97656);
    }
}
