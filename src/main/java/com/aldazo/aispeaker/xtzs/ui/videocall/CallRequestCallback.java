/*
 * Handles the server reply to a call request. A reply that carries call info stores its record id
 * on the activity and starts the call with the reply's sig id, token, channel and channel token.
 * An empty reply, or a failed request, shows a retry toast and closes the activity.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CallRequestCallback extends JsonXYCallback {
    final TRTCVideoCallActivity activity;
    CallRequestCallback(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object response) {
        AppMethodBeat.i(93716);
        // The untyped callback casts the response to VideoCallBean and routes it to the typed
        // overload. A response of any other type throws ClassCastException here.
        onSucceed((VideoCallBean) response);
        AppMethodBeat.o(93716);
    }

    public void onSucceed(VideoCallBean bean) {
        AppMethodBeat.i(93711);

        LogUtil.d("VideoCallActivity", "doCall response="+bean);
        if (bean != null && bean.getCall_info()!= null) {
            VideoCallBean.CallInfoBean info = bean.getCall_info();

            LogUtil.d("VideoCallActivity", "roomid=" + info.getChannel()+"userid="+info.getSigId());
            // callRecordId is stored before initCall, so later state logging for this call
            // (timeout, reject) can pass the record id along.
            activity.callRecordId = info.getCall_record_id();
            activity.initCall(1400324382, info.getSigId(), info.getToken(),  info.getChannel(), info.getChannel_token());
        } else {
            ToastUtil.showToast("获取数据失败，请稍后重试！");
            activity.finish();
        }

        AppMethodBeat.o(93711);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(93712);

        LogUtil.d("VideoCallActivity", "doCall errorCode&mag="+errorCode+"=="+errorMsg);

        ToastUtil.showToast("获取数据失败，请稍后重试！");
        activity.finish();

        AppMethodBeat.o(93712);
    }
}
