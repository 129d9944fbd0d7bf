/*
 * Leaves the add-devices flow through AddDevicesActivity.exitFlow once a logout request finishes,
 * whether it succeeds or fails.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import com.sdk.orion.callback.XYLogoutCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AddDevicesLogoutCallback extends XYLogoutCallBack {

    final AddDevicesActivity activity;

    AddDevicesLogoutCallback(AddDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse() {
        AppMethodBeat.i(86689);
        AddDevicesActivity.exitFlow(activity);
        AppMethodBeat.o(86689);
    }

    @Override
    public void onFailed(int errorId, String description) {
        AppMethodBeat.i(86691);
        // A failure is handled exactly like success, and errorId and description are ignored.
        AddDevicesActivity.exitFlow(activity);
        AppMethodBeat.o(86691);
    }
}
