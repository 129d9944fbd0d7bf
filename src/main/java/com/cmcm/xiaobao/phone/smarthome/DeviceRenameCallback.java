/*
 * Handles the device rename reply for SmartHomeEditNameActivity. A failure shows the server
 * message as a toast, and a successful body is parsed with Gson into a DeviceRenameResp and passed
 * to getReNameWordsSuccess.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.DeviceRenameResp;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/******
 *
 *
 *        表明是设备重命名
 */
class DeviceRenameCallback extends ContentCallBack<String> {

    final SmartHomeEditNameActivity activity;

    DeviceRenameCallback(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(33115);
        activity. showToast(msg);
        AppMethodBeat.o(33115);
    }

    @Override
    public void onSucceed(String s ) {
        AppMethodBeat.i(33111);
        // The body must be JSON that matches DeviceRenameResp, or fromJson throws
        // JsonSyntaxException.
        DeviceRenameResp renameResp = new Gson().fromJson(s,DeviceRenameResp.class);
        activity.getReNameWordsSuccess(renameResp);
        AppMethodBeat.o(33111);
    }
}
