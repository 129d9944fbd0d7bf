/*
 * Parses a raw response string into a BigCoffeeOrAudiobookModel with Gson and returns it from
 * success. BigCoffeeRequestCallback parses into the same model class.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class AudiobookRequestCallback implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(106738);
        BigCoffeeOrAudiobookModel audiobook = parseSuccess(s);
        AppMethodBeat.o(106738);
        return audiobook;
    }

    public BigCoffeeOrAudiobookModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(106736);
        BigCoffeeOrAudiobookModel audiobook = null;
        // Null or empty text returns null without calling Gson. Malformed JSON makes Gson throw,
        // and the declared Exception lets that propagate to the SDK.
        if (!TextUtils.isEmpty(response)) {
            audiobook = new Gson().fromJson(response, BigCoffeeOrAudiobookModel.class);
        }
        AppMethodBeat.o(106736);
        return audiobook;
    }
}
