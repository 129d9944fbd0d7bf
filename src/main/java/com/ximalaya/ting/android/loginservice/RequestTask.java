/*
 * Runs one HTTP request on the executing thread and sorts the JSON reply into an error, handling
 * by dispatchResponseCode, or a parsed success. Every outcome goes through
 * LoginRequest.callbackDispatcher, and exceptions from any step become error callbacks.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.base.RequestClient;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import org.json.JSONObject;

final class RequestTask implements Runnable {

    final String url;
    final Map params;
    final String method;
    final RequestCallback callback;
    final RequestClient client;
    final ResponseParser parser;

    RequestTask(String method, RequestClient httpClient, String url, Map params, RequestCallback callback, ResponseParser parser) {
        this.method = method;
        this.client = httpClient;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void run() {
        AppMethodBeat.i(3333);

        try {
            Object response = null;
            // The method match is exact and lowercase; any other value leaves response null, which
            // cannot be parsed, so the generic catch reports it.
            if("get".equals(this.method)) {
                response = this.client.get(this.url, this.params);
            } else if("post".equals(this.method)) {
                response = this.client.post(this.url, this.params);
            }

            JSONObject json = new JSONObject((String)response);
            // A missing ret reads as -1, which is outside the handled codes and so becomes an
            // error.
            int ret = json.optInt("ret", -1);
            // 非可处理的返回码，或没有登录监听时的非成功返回码，直接回调失败
            if(ret != 0 && ret != 20000 && ret != 20004 && ret != 33009 && ret != 20005 && ret != 20012 || (LoginRequest.loginListener == null || LoginRequest.loginListener.get() == null) && ret != 0) {
                // Reached for codes outside the handled set, or for a handled non-zero code when
                // the login listener reference is null or empty. Example: ret 20000 with a
                // listener goes on to dispatchResponseCode, while the same ret without one fails
                // here with the body's msg or the default text.
                LoginRequest.callbackDispatcher.notifyError(ret, json.optString("msg", "网络请求失败"), this.callback);
            } else if(!LoginRequest.dispatchResponseCode(this.client, json, ret, (String)response, this.url, this.params, this.callback, this.parser, this.method)) {
                // The body is parsed and reported as success only when dispatchResponseCode
                // returns false; ret 0 also passes through that handler first.
                Object result = this.parser.success((String)response);
                LoginRequest.callbackDispatcher.notifySuccess(this.callback, result);
            }
        } catch (LoginException loginException) {
            LoginRequest.callbackDispatcher.notifyError(loginException.getCode(), loginException.getMessage(), this.callback);
        } catch (Exception exception) {
            exception.printStackTrace();
            LoginRequest.callbackDispatcher.notifyError(LoginRequest.requestCode, exception.getMessage(), this.callback);
        }

        AppMethodBeat.o(3333);
    }
}
