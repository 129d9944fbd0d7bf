/*
 * Adapts the SDK's IDataCallBack for post requests to a ResultCallback. It forwards the
 * PostResponse on success and a fixed message on any error.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PostResponse;

final class PostResponseCallback implements IDataCallBack {
    final ResultCallback callback;

    PostResponseCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null response calls onFail.
     */
    public void handleResponse(@Nullable PostResponse response){
        if (response != null){
            callback.onSuccess(response);
        } else {
            callback.onFail("网络请求错误");
        }
    }

    @Override
    public void onError(int i, String s) {
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        // Casting null succeeds in Java, so a null result reaches handleResponse and ends in
        // onFail.
        handleResponse((PostResponse) o);
    }
}
