/*
 * Parses a raw response string into a NewesWelfareModel with Gson and returns it from success.
 * WelfareRequestCallback parses into the same model in the same way.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class NewesWelfareRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(75872);
        NewesWelfareModel welfareModel = parseSuccess(s);
        AppMethodBeat.o(75872);
        return welfareModel;
    }

    public NewesWelfareModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(75871);
        NewesWelfareModel welfareModel = null;
        if (!TextUtils.isEmpty(response)) {
            // Null or empty text returns null without Gson, and malformed JSON makes Gson throw
            // out of both methods.
            welfareModel = new Gson().fromJson(response, NewesWelfareModel.class);
        }
        AppMethodBeat.o(75871);
        return welfareModel;
    }
}
