/*
 * Runnable that holds every argument of a request retry and, when run, passes them unchanged with
 * the login model to the listener's retryRequest, so the retry runs on whatever thread executes
 * the task.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.base.RequestClient;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class RetryRequestTask implements Runnable {

    final RequestClient client;
    final String url;
    final LoginInfoModelNew info;
    final RequestCallback callback;
    final String tag;
    final LoginResponseCodeListener target;
    final Map params;
    final ResponseParser parser;

    RetryRequestTask(LoginResponseCodeListener dispatchCallback, LoginInfoModelNew loginInfo, RequestClient httpClient, String serverUrl, Map params, RequestCallback callback, ResponseParser resultParser, String method) {
        this.target = dispatchCallback;
        this.info = loginInfo;
        this.client = httpClient;
        this.url = serverUrl;
        this.params = params;
        this.callback = callback;
        this.parser = resultParser;
        // The constructor's method argument is stored as tag and passed to retryRequest last,
        // after the parser; the constructor and the call take their arguments in different orders,
        // so check positions when changing either.
        this.tag = method;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1220);
        this.target.retryRequest(this.info, this.client, this.url, this.params, this.callback, this.parser, this.tag);
        AppMethodBeat.o(1220);
    }
}
