/*
 * Pulls the nonce out of a JSON reply, returning it only when ret is 0 and null otherwise. The
 * callbacks here that receive a nonce treat a null or empty one as a reason to reply retry-later.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

final class NonceParser implements ResponseParser {
    NonceParser() {
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(767);
        String parse = parse(body);
        AppMethodBeat.o(767);
        return parse;
    }

    public String parse(String body) throws Exception {
        AppMethodBeat.i(766);
        // A body that is not a JSON object makes the constructor throw JSONException, which
        // propagates out of success.
        JSONObject object = new JSONObject(body);
        // optInt returns 0 when ret is missing or not numeric, so a body without ret counts as
        // success.
        int code = object.optInt("ret");
        if (code == 0) {
            // optString gives an empty string when nonce is absent, and callers treat that like
            // null.
            String nonce = object.optString("nonce");
            // Both return paths call AppMethodBeat.o with the same number as the i call, so each
            // entry is matched by exactly one exit.
            AppMethodBeat.o(766);
            return nonce;
        }
        AppMethodBeat.o(766);
        return null;
    }
}
