/*
 * Parses a raw response string into a NewesWelfareModel with Gson and returns it from success, in
 * the same way as NewesWelfareRequestCallback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class WelfareRequestCallback implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(106868);
        NewesWelfareModel welfareModel = parseSuccess(s);
        AppMethodBeat.o(106868);

        return welfareModel;
    }

    public NewesWelfareModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(106867);
        NewesWelfareModel welfareModel = null;
        if (!TextUtils.isEmpty(response)) {
            // Null or empty text skips Gson and gives null, and malformed JSON throws through the
            // declared Exception.
            welfareModel = new Gson().fromJson(response, NewesWelfareModel.class);
        }
        AppMethodBeat.o(106867);
        return welfareModel;
    }
}
