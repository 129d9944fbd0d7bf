/*
 * Parses a login response body into LoginInfoModelNew with Gson, building a new Gson on each call;
 * a malformed body throws to the caller.
 */
package com.ximalaya.ting.android.loginservice;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;

/**
 * Reads a login answer into the user's login info.
 */
final class LoginInfoParser implements ResponseParser<LoginInfoModelNew> {
    @Override
    public LoginInfoModelNew success(String body) throws Exception {
        // Gson returns null rather than throwing for an empty body.
        return new Gson().fromJson(body, LoginInfoModelNew.class);
    }
}
