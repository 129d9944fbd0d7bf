/*
 * Reads a response body into a string and closes it through try-with-resources; a missing body
 * gives the empty string.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.httputil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads an HTTP response's body once and closes it.
 */
public class BaseResponse {
    private final Response response;

    public BaseResponse(Response response) {
        this.response = response;
    }

    public String getResponseBodyToString() throws IOException {
        try (ResponseBody body = response.body()) {
            return body == null ? "" : body.string();
        }
    }
}
