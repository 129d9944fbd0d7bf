/*
 * Decodes the password-login reply body into a LoginInfoModelNew with Gson. PasswordLoginCallback
 * creates one per request and hands it to LoginRequest.requestPost, and success returns exactly
 * what parse yields.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginResponseParser implements ResponseParser {
    final PasswordLoginCallback outer;

    LoginResponseParser(PasswordLoginCallback passwordLoginCallback) {
        this.outer = passwordLoginCallback;
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(3298);
        LoginInfoModelNew loginInfoModelNew = parse(body);
        AppMethodBeat.o(3298);
        return loginInfoModelNew;
    }

    public LoginInfoModelNew parse(String body) throws Exception {
        AppMethodBeat.i(3296);
        // Fields missing from the JSON keep their defaults. A null or empty body yields null, and
        // malformed JSON throws out to the caller of success.
        LoginInfoModelNew resp = (LoginInfoModelNew) new Gson().fromJson(body, LoginInfoModelNew.class);
        AppMethodBeat.o(3296);
        return resp;
    }
}
