/*
 * Reports the result of a feedback submission for SmartHomeFeedbackFragment as a toast. A success
 * also closes the host activity, while a failure leaves the form open so the user can try again.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FeedbackCallBack extends ContentCallBack<String>{

    final SmartHomeFeedbackFragment fragment;

    FeedbackCallBack(SmartHomeFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(37919);
        fragment.showToast("反馈失败");
        AppMethodBeat.o(37919);
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(37916);
        fragment.showToast("反馈成功");
        // The fragment may already be detached when the reply arrives, in which case getActivity
        // returns null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        AppMethodBeat.o(37916);
    }
}
