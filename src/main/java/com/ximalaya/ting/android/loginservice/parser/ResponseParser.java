package com.ximalaya.ting.android.loginservice.parser;

/**
 * Turns a response body into the result handed to the request's callback.
 */
public interface ResponseParser<T> {
    T success(String body) throws Exception;
}
