/*
 * Sends tracking requests through OkHttp. postData and postJson attach a body with their content
 * type, while get passes no body and so is sent as GET. Every request copies the environment's
 * headers and runs synchronously on a client the environment picks per host, falling back to one
 * shared default client. Only a successful response with a body yields its text; other statuses
 * give null, and network errors propagate as IOException.
 */
package com.ximalaya.ting.android.xmtrace.util;

import com.ximalaya.ting.android.xmtrace.ITraceEnvironment;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 埋点的网络请求（body 为空时用 GET），使用宿主给出的客户端与请求头；返回成功响应的正文，失败返回 null
 */
public class HttpClient {
    private static OkHttpClient sDefault;

    public static String postData(byte[] data, String url, ITraceEnvironment env) throws IOException {
        return post(url, RequestBody.create(MediaType.parse("application/octet-stream"), data), env);
    }

    public static String postJson(String url, String json, ITraceEnvironment env) throws IOException {
        return post(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json), env);
    }

    public static String get(String url, ITraceEnvironment env) throws IOException {
        return post(url, null, env);
    }

    private static String post(String url, RequestBody body, ITraceEnvironment env) throws IOException {
        // Request.Builder defaults to GET, so skipping post() below is what makes get() a GET
        // request.
        Request.Builder builder = new Request.Builder().url(url);
        if (body != null) {
            builder.post(body);
        }
        if (env != null && env.getHeader() != null) {
            for (Map.Entry<String, String> header : env.getHeader().entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    // Entries with a null key or value are skipped, and header() replaces any
                    // earlier value with the same name.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        // try-with-resources closes the response on every path, including the early null return.
        try (Response response = client(url, env).newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // string() reads the whole body into memory.
            return response.body().string();
        }
    }

    private static synchronized OkHttpClient client(String url, ITraceEnvironment env) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // The environment may supply a client for this host. A null answer, or no environment at
        // all, falls back to the default.
        OkHttpClient client = env != null && httpUrl != null ? env.getOkHttpClient(httpUrl.host()) : null;
        if (client != null) {
            return client;
        }
        // Created lazily; the method is synchronized so that concurrent first calls build only one
        // default client.
        if (sDefault == null) {
            sDefault = new OkHttpClient();
        }
        return sDefault;
    }
}
