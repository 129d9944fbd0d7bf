/*
 * Handles the reply to a child-mode query for the fragment's current speaker. On success it stores
 * the mode as a boolean in AccountStore, keyed by the speaker's serial; on failure it only shows a
 * toast asking the user to set it on the child mode page.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChildModeCallback extends JsonXYCallback<ChildModeBean> {

    final DeviceCardFragment fragment;

    ChildModeCallback(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(final int errCode, final String errMessage) {
        AppMethodBeat.i(103242);
        ToastUtil.showToast("获取当前音箱儿童模式失败，请到儿童模式页面设置");
        AppMethodBeat.o(103242);
    }

    @Override
    public void onSucceed(ChildModeBean childModeBean) {
        AppMethodBeat.i(103240);
        // A null body is ignored and the stored flag stays unchanged, but the exit marker must
        // still run before returning.
        if (childModeBean == null) {
            AppMethodBeat.o(103240);
            return;
        }
        // Only 0 maps to off; any other value, such as 1 or 2, stores true.
        if (childModeBean.getChildMode() == 0) {
            AccountStore.setChildMode(fragment.speakerInfo.sn, false);
        } else {
            AccountStore.setChildMode(fragment.speakerInfo.sn, true);
        }
        AppMethodBeat.o(103240);
    }
}
