package com.ximalaya.ting.android.loginservice.base;

import android.content.Context;

/**
 * The host app's HTTP client for the login service, with the context the request signature needs.
 */
public interface HttpClient extends RequestClient {
    Context getContext();
}
