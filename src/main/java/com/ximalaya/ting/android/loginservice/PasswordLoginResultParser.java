/*
 * Decodes a login reply body into LoginInfoModelNew with Gson, the same way LoginResponseParser
 * does. success returns the result of parse unchanged.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordLoginResultParser implements ResponseParser {
    final NonceCallback outer;

    PasswordLoginResultParser(NonceCallback nonceCallback) {
        this.outer = nonceCallback;
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(2254);
        LoginInfoModelNew loginInfoModelNew = parse(body);
        AppMethodBeat.o(2254);
        return loginInfoModelNew;
    }

    public LoginInfoModelNew parse(String body) throws Exception {
        AppMethodBeat.i(2251);
        // A new Gson is built on each call. A null or empty body yields null, malformed JSON
        // throws, and fields absent from the body keep their model defaults.
        LoginInfoModelNew resp = (LoginInfoModelNew) new Gson().fromJson(body, LoginInfoModelNew.class);
        AppMethodBeat.o(2251);
        return resp;
    }
}
