/*
 * Receives the outcome of an asynchronous request: the parsed result on success, or an error code
 * with its message.
 */
package com.ximalaya.ting.android.loginservice.base;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}
