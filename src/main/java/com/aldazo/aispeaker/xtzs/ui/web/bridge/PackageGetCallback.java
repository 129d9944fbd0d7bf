/*
 * Handles the result of a package request. On success it shows the server message as a toast,
 * posts PayFlagWrapper(true) on the default EventBus, leaves the page through onBackPress, and
 * starts HomeActivity if it is not already in the task. On failure it posts PayFlagWrapper(false)
 * and shows a retry toast for one network error only.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.sdk.orion.bean.PackageGetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class PackageGetCallback extends JsonXYCallback {
    final BaseWebViewFragment fragment;

    PackageGetCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object result) {
        AppMethodBeat.i(87747);
        handleResult((PackageGetBean) result);
        AppMethodBeat.o(87747);
    }

    public void handleResult(PackageGetBean bean) {
        AppMethodBeat.i(87742);
        bean.getRst();
        bean.getStatus();
        ToastUtil.showToast(bean.getMsg());
        // The success flag is posted before the fragment goes back, so subscribers see it first.
        EventBus.getDefault().post(new PayPageConstants.PayFlagWrapper(true));
        fragment.onBackPress();
        // HomeActivity is started only when the task does not already contain it, so a second copy
        // is not created.
        if (!fragment.isActivityInTask(HomeActivity.class)) {
            Intent intent = HomeActivity.getStartIntent(fragment.mActivity);
            fragment.startActivity(intent);
        }
        AppMethodBeat.o(87742);
    }

    @Override
    public void onFailed(int code, String error) {
        AppMethodBeat.i(87745);
        EventBus.getDefault().post(new PayPageConstants.PayFlagWrapper(false));
        // Both the code 701411 and the exact message must match. Other failures post the flag but
        // show no toast.
        if (code == 701411 && "网络好像不好".equals(error)) {
            ToastUtil.showToast("网络请求失败，请稍后再试");
        }
        AppMethodBeat.o(87745);
    }
}
