/*
 * Stand-in for the WeChat sign-in callback module (WeChat's SDK and its entry activity; a sign-in
 * service, not served): the answer of a WeChat authorization.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

public interface IWXAuthCallback {
    void onAuthSuccess(String code);

    void onAuthFailed(int errorCode, String message);
}
