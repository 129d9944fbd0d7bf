/*
 * Stand-in for the Weibo SDK's SSO sign-in (a sign-in service, not served): the listener of a
 * Weibo authorization.
 */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(String accessToken, String uid);

    void onFailure(String message);

    void cancel();
}
