/*
 * Handles a save response for BLActionFragment. A failure shows a retry toast and leaves the page
 * open. Success shows a confirmation toast, posts RefreshDeviceList on the default EventBus, and
 * then finishes the activity if the fragment is still attached.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.utils.ToastUtil;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.greenrobot.eventbus.EventBus;

class SaveResultCallback extends ContentCallBack<String> {

    final BLActionFragment fragment;

    SaveResultCallback(BLActionFragment f) {
        fragment = f;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(50085);
        ToastUtil.showToast("保存失败，请重试");
        AppMethodBeat.o(50085);
    }

    @Override
    public void onSucceed(String content) {
        AppMethodBeat.i(50083);
        ToastUtil.showToast("保存成功");
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        AppMethodBeat.o(50083);
    }

}
