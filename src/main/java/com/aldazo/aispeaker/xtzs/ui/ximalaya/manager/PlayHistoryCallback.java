/*
 * Adapts the SDK's IDataCallBack for play history requests to a ResultCallback. The result is cast
 * to PlayHistoryList and forwarded when it is present.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;

final class PlayHistoryCallback implements IDataCallBack {
    final ResultCallback callback;

    PlayHistoryCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleHistory(@Nullable PlayHistoryList history){
        if (history != null){
            callback.onSuccess(history);
        }
    }

    @Override
    public void onError(int i, String s) {
        // The SDK code and message are dropped, and the caller gets only a fixed message.
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        handleHistory((PlayHistoryList) o);
    }
}
