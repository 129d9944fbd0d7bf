/*
 * Turns a URL and parameters into an OkHttp request builder that callers can still add headers to.
 * GET puts every parameter into the query and can mark the request as not cached. Both POST forms
 * share one step that checks the URL and attaches the body.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.httputil;

import com.ximalaya.ting.android.opensdk.httputil.BaseCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds GET requests with the parameters in the query, and POST requests with a form or a raw
 * body.
 */
public class BaseBuilder {

    public static Request.Builder urlGet(String url, Map<String, String> params, boolean cacheable) throws XimalayaException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse gives null for text it cannot read as an http or https URL; that becomes a
        // XimalayaException with a code and message.
        if (httpUrl == null) {
            throw new XimalayaException(BaseCall.ERROR_CODE_DEFALUT, "地址错误: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        // Callers that pass false, such as the blocking doGet, get a no-cache header.
        if (!cacheable) {
            builder.header("Cache-Control", "no-cache");
        }
        return builder;
    }

    public static Request.Builder urlPost(String url, Map<String, String> params) throws XimalayaException {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the form, while the GET path adds
                // every entry to the query as given.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return post(url, form.build());
    }

    public static Request.Builder urlPost(String url, String body, String contentType) throws XimalayaException {
        return post(url, RequestBody.create(MediaType.parse(contentType), body));
    }

    private static Request.Builder post(String url, RequestBody body) throws XimalayaException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new XimalayaException(BaseCall.ERROR_CODE_DEFALUT, "地址错误: " + url);
        }
        return new Request.Builder().url(httpUrl).post(body);
    }
}
