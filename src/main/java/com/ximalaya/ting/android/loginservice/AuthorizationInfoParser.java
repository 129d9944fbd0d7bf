/*
 * Turns a response body into an AuthorizationInfo through Gson field mapping; success is the
 * ResponseParser entry point and only forwards to parseAuthorizationInfo.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class AuthorizationInfoParser implements ResponseParser {

    @Override
    public Object success(String responseText) throws Exception {
        AppMethodBeat.i(753);
        AuthorizationInfo info = this.parseAuthorizationInfo(responseText);
        AppMethodBeat.o(753);
        return info;
    }

    public AuthorizationInfo parseAuthorizationInfo(String text) throws Exception {
        AppMethodBeat.i(750);
        // A fresh Gson per call shares no state between calls; malformed JSON throws
        // JsonSyntaxException out to the caller.
        AuthorizationInfo info = (new Gson()).fromJson(text, AuthorizationInfo.class);
        AppMethodBeat.o(750);
        return info;
    }
}
