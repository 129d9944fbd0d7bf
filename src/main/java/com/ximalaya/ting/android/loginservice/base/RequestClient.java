package com.ximalaya.ting.android.loginservice.base;

import java.util.Map;

/**
 * Sends the login service's requests and returns the response body.
 */
public interface RequestClient {
    String get(String url, Map<String, String> params) throws LoginException;

    String post(String url, Map<String, String> params) throws LoginException;
}
