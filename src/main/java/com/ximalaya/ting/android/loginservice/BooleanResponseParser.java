/*
 * Reads a login flag from a JSON response body and returns false unless ret is zero.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

final class BooleanResponseParser implements ResponseParser {

    @Override
    public Object success(String responseText) throws Exception {
        AppMethodBeat.i(3278);
        Boolean result = this.parseBoolean(responseText);
        AppMethodBeat.o(3278);
        return result;
    }

    public Boolean parseBoolean(String json) throws Exception {
        AppMethodBeat.i(3275);
        JSONObject object = new JSONObject(json);
        // optInt gives 0 when ret is absent, so a body without ret counts as success, and
        // optBoolean gives false when login is absent. Example: {"ret":0,"login":true} yields
        // true, {"ret":3,"login":true} yields false.
        if(object.optInt("ret") == 0) {
            Boolean result = object.optBoolean("login");
            AppMethodBeat.o(3275);
            return result;
        } else {
            Boolean result = false;
            AppMethodBeat.o(3275);
            return result;
        }
    }
}
