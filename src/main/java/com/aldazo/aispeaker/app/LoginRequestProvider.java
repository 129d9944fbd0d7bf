/*
 * HTTP client handed to the login service. GET and POST both rewrite the URL through
 * LoginInfoConverter.convert, send it with the given parameters through CommonRequestM, and return
 * the response text.
 */
package com.aldazo.aispeaker.app;

import android.content.Context;

import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.xmlogin.manager.login.LoginInfoConverter;
import com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.HttpClient;

import java.util.Map;

final class LoginRequestProvider implements HttpClient {
    @Override
    public String get(String s, Map<String, String> map) throws LoginException {
        try {
            return CommonRequestM.doGet(LoginInfoConverter.convert(s), map);
        } catch (XimalayaException e) {
            // A XimalayaException becomes a LoginException with the same error code and message;
            // other exceptions are not caught here.
            throw new LoginException(e.getErrorCode(), e.getErrorMessage());
        }
    }

    @Override
    public String post(String s, Map<String, String> map) throws LoginException {
        try {
            return CommonRequestM.doPost(LoginInfoConverter.convert(s), map);
        } catch (XimalayaException e) {
            throw new LoginException(e.getErrorCode(), e.getErrorMessage());
        }
    }

    @Override
    public Context getContext() {
        // The context comes from the static application holder, not from a constructor argument.
        return BaseAppLike.getMyApplicationContext();
    }
}
