package com.ximalaya.ting.android.loginservice.base;

/**
 * Receives the strategy of a third-party login once it has started, so that the page can pass
 * that SDK its activity results.
 */
public interface AuthHandlerCallback {
    void onAuthHandlerCreated(AuthStrategy strategy);
}
