/*
 * Decodes the SMS verification reply into a VerifySmsResponse with Gson. VerifySmsCallback
 * supplies one per request, and success returns exactly what parse produces.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VerifySmsResponseParser implements ResponseParser {
    final VerifySmsCallback outer;

    VerifySmsResponseParser(VerifySmsCallback verifySmsCallback) {
        this.outer = verifySmsCallback;
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(3478);
        VerifySmsResponse verifySmsResponse = parse(body);
        AppMethodBeat.o(3478);
        return verifySmsResponse;
    }

    public VerifySmsResponse parse(String body) throws Exception {
        AppMethodBeat.i(3474);
        // A new Gson is built on each call. A null or empty body gives null, malformed JSON throws
        // out of success, and absent fields keep their defaults.
        VerifySmsResponse resp = (VerifySmsResponse) new Gson().fromJson(body, VerifySmsResponse.class);
        AppMethodBeat.o(3474);
        return resp;
    }
}
