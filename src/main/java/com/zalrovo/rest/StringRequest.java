package com.zalrovo.rest;

/**
 * 对一个地址的请求, 由 OrionRequest 在 token 有效时交给调用方
 */
public class StringRequest {

    private final String mUrl;

    public StringRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
