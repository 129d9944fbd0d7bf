/*
 * Parses a raw response string into the SDK's PostResponse model with Gson and returns it from
 * success to the request layer.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class PostResponseRequestCallback implements BaseRequest.IRequestCallBack {
    PostResponseRequestCallback() {

    }

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(79668);
        PostResponse response = parseSuccess(s);
        AppMethodBeat.o(79668);

        return response;
    }

    public PostResponse parseSuccess(String response) throws Exception {
        AppMethodBeat.i(79666);
        // Unlike the other parsers, the response goes straight to Gson with no emptiness check, so
        // whatever Gson returns or throws for that input is passed on unchanged.
        PostResponse postResponse = new Gson().fromJson(response, PostResponse.class);
        AppMethodBeat.o(79666);
        return postResponse;
    }
}
