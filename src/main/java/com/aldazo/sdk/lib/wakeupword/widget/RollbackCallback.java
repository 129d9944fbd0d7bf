/*
 * Handles the wake-word rollback response: a successful body is cast to a status bean and passed
 * to handleStatus, which does nothing here, and failures are ignored.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RollbackCallback extends JsonXYCallback {

    @Override
    public void onSucceed(Object body) {
        AppMethodBeat.i(10216);
        // The cast throws if the body is not a WakeWordOperateStatusBean.
        WakeWordOperateStatusBean emptyBean = (WakeWordOperateStatusBean) body;
        handleStatus(emptyBean);
        AppMethodBeat.o(10216);
    }


    @Override
    public void onFailed(int code, String desc) {
    }

    public void handleStatus(WakeWordOperateStatusBean statusBean) {
    }

}
