package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Turns the SMS login response body into LoginInfoModelNew, creating a new Gson on each call.
 */
class SmsLoginInfoParser implements ResponseParser {
    final SmsLoginCallback outer;

    SmsLoginInfoParser(SmsLoginCallback smsLoginCallback) {
        this.outer = smsLoginCallback;
    }

    @Override
    public Object success(String body) throws Exception {
        AppMethodBeat.i(3362);
        LoginInfoModelNew loginInfoModelNew = parse(body);
        AppMethodBeat.o(3362);
        return loginInfoModelNew;
    }

    public LoginInfoModelNew parse(String body) throws Exception {
        AppMethodBeat.i(3357);
        // An empty body yields null, and malformed JSON throws out of success.
        LoginInfoModelNew resp = (LoginInfoModelNew) new Gson().fromJson(body, LoginInfoModelNew.class);
        AppMethodBeat.o(3357);
        return resp;
    }
}
