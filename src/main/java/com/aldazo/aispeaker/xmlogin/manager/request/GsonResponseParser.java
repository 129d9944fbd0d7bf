/*
 * Login-service response parser used by NonceLoginCallback for the set-password request. success
 * hands the raw JSON to parse, which maps it onto an ApiResponse with a new Gson instance.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GsonResponseParser implements com.ximalaya.ting.android.loginservice.parser.ResponseParser {
    final NonceLoginCallback nonceCallback;


    GsonResponseParser(NonceLoginCallback nonceLoginCallback) {
        this.nonceCallback = nonceLoginCallback;
    }

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(9931);
        com.ximalaya.ting.android.loginservice.ApiResponse response = parse(json);
        AppMethodBeat.o(9931);
        return response;
    }

    public com.ximalaya.ting.android.loginservice.ApiResponse parse(String json) throws Exception {
        AppMethodBeat.i(9930);
        // Parse failures from Gson propagate to the caller, since both methods declare throws
        // Exception.
        com.ximalaya.ting.android.loginservice.ApiResponse apiResponse = new Gson().fromJson(json, com.ximalaya.ting.android.loginservice.ApiResponse.class);
        AppMethodBeat.o(9930);
        return apiResponse;
    }
}
