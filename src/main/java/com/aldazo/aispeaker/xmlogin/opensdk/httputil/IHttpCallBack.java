/*
 * Receives either the raw OkHttp response or a failure code and message.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.httputil;

import okhttp3.Response;

public interface IHttpCallBack {
    void onResponse(Response response);

    void onFailure(int code, String message);
}
