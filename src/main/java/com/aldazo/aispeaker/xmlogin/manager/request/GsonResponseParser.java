package com.aldazo.aispeaker.xmlogin.manager.request;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parses the set-password response body with Gson into the login response type.
 */
class GsonResponseParser implements com.ximalaya.ting.android.loginservice.parser.ResponseParser {
    final NonceLoginCallback nonceCallback;


    GsonResponseParser(NonceLoginCallback nonceLoginCallback) {
        this.nonceCallback = nonceLoginCallback;
    }

    @Override
    public Object success(String str) throws Exception {
        AppMethodBeat.i(9931);
        com.ximalaya.ting.android.loginservice.ApiResponse parse = parse(str);
        AppMethodBeat.o(9931);
        return parse;
    }

    public com.ximalaya.ting.android.loginservice.ApiResponse parse(String str) throws Exception {
        AppMethodBeat.i(9930);
        // A new Gson is made per call. Malformed JSON throws to the caller.
        com.ximalaya.ting.android.loginservice.ApiResponse apiResponse = new Gson().fromJson(str, com.ximalaya.ting.android.loginservice.ApiResponse.class);
        AppMethodBeat.o(9930);
        return apiResponse;
    }
}
