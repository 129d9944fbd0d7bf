/*
 * Parses a raw response string with Gson into DataModel<List<VoicePromptWordModel>> and returns it
 * from success to the SDK request layer. Null or empty input yields null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


import java.util.List;

final class VoicePromptWordRequestCallback implements BaseRequest.IRequestCallBack {
    VoicePromptWordRequestCallback() {

    }

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(98533);
        DataModel<List<VoicePromptWordModel>> model = parseSuccess(s);
        AppMethodBeat.o(98533);
        return model;
    }

    public DataModel<List<VoicePromptWordModel>> parseSuccess(String response) throws Exception {
        AppMethodBeat.i(98532);
        DataModel<List<VoicePromptWordModel>> promptWord = null;
        if (!TextUtils.isEmpty(response)) {
            // The type object from VoicePromptWordTypeToken tells Gson what to build. The generic
            // result is assigned to DataModel<List<VoicePromptWordModel>> without a run-time check
            // of its type arguments, and malformed JSON makes Gson throw.
            promptWord = new Gson().fromJson(response, new VoicePromptWordTypeToken(this).getType());
        }
        AppMethodBeat.o(98532);
        return promptWord;
    }
}
