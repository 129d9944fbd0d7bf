/*
 * Stand-in for the maker's HTTP client library (com.ximalaya.ting.httpclient), which no registry
 * serves: a configuration that holds the OkHttpClient the requests run on.
 */
package com.ximalaya.ting.httpclient;

import android.content.Context;

import okhttp3.OkHttpClient;

public class HttpClientConfig {
    final OkHttpClient okHttpClient;

    private HttpClientConfig(Builder builder) {
        okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
    }

    public static HttpClientConfig createDefault(Context context) {
        return new Builder(context).build();
    }

    public static class Builder {
        private OkHttpClient okHttpClient;

        public Builder(Context context) {
        }

        public Builder okHttpClient(OkHttpClient client) {
            this.okHttpClient = client;
            return this;
        }

        public HttpClientConfig build() {
            return new HttpClientConfig(this);
        }
    }
}
