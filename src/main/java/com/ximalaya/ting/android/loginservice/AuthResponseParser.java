/*
 * Turns the SMS-sending reply body into an ApiResponse with Gson. SendSmsRiskCallback passes a new
 * instance as the parser for its post, and success just returns what parse gives.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AuthResponseParser implements ResponseParser {
    final SendSmsRiskCallback outer;

    AuthResponseParser(SendSmsRiskCallback sendSmsRiskCallback) {
        this.outer = sendSmsRiskCallback;
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(2742);
        ApiResponse apiResponse = parse(body);
        AppMethodBeat.o(2742);
        return apiResponse;
    }

    public ApiResponse parse(String body) throws Exception {
        AppMethodBeat.i(2740);
        // A new Gson is built on each call. A null or empty body yields null, and malformed JSON
        // throws, which success lets propagate.
        ApiResponse resp = (ApiResponse) new Gson().fromJson(body, ApiResponse.class);
        AppMethodBeat.o(2740);
        return resp;
    }
}
