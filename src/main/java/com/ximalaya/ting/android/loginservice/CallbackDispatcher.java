/*
 * Posts each result to the Handler, so callbacks run on that Handler's looper thread instead of
 * the request thread; a null callback is skipped.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Handler;

import com.ximalaya.ting.android.loginservice.base.RequestCallback;

/**
 * Delivers request results to their callbacks on the handler's thread.
 */
class CallbackDispatcher {
    private final Handler handler;

    CallbackDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * RequestCallback is used raw, so the result's type is not checked here.
     */
    @SuppressWarnings("unchecked")
    void notifySuccess(final RequestCallback callback, final Object result) {
        if (callback != null) {
            // Posting defers the call until the looper runs it, with the result captured as given.
            handler.post(() -> callback.onSuccess(result));
        }
    }

    void notifyError(final int code, final String message, final RequestCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onError(code, message));
        }
    }
}
