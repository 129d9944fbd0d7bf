/*
 * Adapts the SDK's album search result to ResultCallback: a SearchResultModel goes to onSuccess,
 * while a null result or an SDK error goes to onFail.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

final class SearchAlbumsCallback implements IDataCallBack {
    final ResultCallback callback;

    SearchAlbumsCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null result calls onFail.
     */
    public void handleSearchResult(@Nullable SearchResultModel result){
        // A null result becomes the generic network-error message rather than a null success.
        if (result != null){
            callback.onSuccess(result);
        } else {
            callback.onFail("网络请求错误");
        }
    }

    @Override
    public void onError(int i, String s) {
        // The SDK message is forwarded as is, then the code and message are logged.
        callback.onFail(s);
        Log.d("XMLYApi","searchResult.onError: code = " + i + ", msg = "+s);

    }

    @Override
    public void onSuccess(@Nullable Object o) {
        // The SDK result must be a SearchResultModel, or the cast throws ClassCastException.
        handleSearchResult((SearchResultModel) o);
    }
}
