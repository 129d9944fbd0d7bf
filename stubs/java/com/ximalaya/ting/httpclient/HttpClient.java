/*
 * Stand-in for the maker's HTTP client library (com.ximalaya.ting.httpclient), which no registry
 * serves: hands requests to OkHttp.
 */
package com.ximalaya.ting.httpclient;

import okhttp3.OkHttpClient;

public class HttpClient {
    private static final HttpClient sInstance = new HttpClient();
    private volatile HttpClientConfig config;

    public static HttpClient getInstance() {
        return sInstance;
    }

    public void init(HttpClientConfig config) {
        this.config = config;
    }

    OkHttpClient okHttpClient() {
        return config != null ? config.okHttpClient : new OkHttpClient();
    }

    public HttpRequest.Builder url(String url) {
        return new HttpRequest.Builder(this, url);
    }
}
