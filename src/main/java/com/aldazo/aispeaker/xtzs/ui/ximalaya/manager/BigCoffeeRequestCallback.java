/*
 * Parses a raw response string into a BigCoffeeOrAudiobookModel with Gson and returns it from
 * success, in the same way as AudiobookRequestCallback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class BigCoffeeRequestCallback implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(103505);
        BigCoffeeOrAudiobookModel bigCoffee = parseSuccess(s);
        AppMethodBeat.o(103505);

        return bigCoffee;
    }

    public BigCoffeeOrAudiobookModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(103504);
        BigCoffeeOrAudiobookModel bigCoffee = null;
        // Only non-empty text reaches Gson, so null or "" gives null. Bad JSON throws out of
        // parseSuccess and success.
        if (!TextUtils.isEmpty(response)) {
            bigCoffee = new Gson().fromJson(response, BigCoffeeOrAudiobookModel.class);
        }
        AppMethodBeat.o(103504);
        return bigCoffee;
    }
}
