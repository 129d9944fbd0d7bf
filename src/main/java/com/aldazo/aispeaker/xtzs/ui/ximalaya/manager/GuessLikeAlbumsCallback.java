/*
 * Bridges the SDK IDataCallBack for a guess-you-like album list to a ResultCallback. A successful
 * response is cast to DataModel<AlbumListModel> and its data is forwarded. An SDK error and a null
 * response both end in onFail with the same network-error text.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class GuessLikeAlbumsCallback implements IDataCallBack {
    final ResultCallback callback;

    GuessLikeAlbumsCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResult(@Nullable DataModel<AlbumListModel> model) {
        AppMethodBeat.i(103998);
        // Only the wrapper is checked; getData() is forwarded exactly as the response carried it.
        if (model != null) {
            callback.onSuccess(model.getData());
        } else {
            callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(103998);
    }

    @Override
    public void onError(int i, String str) {
        AppMethodBeat.i(103999);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(103999);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(104000);
        handleResult((DataModel) response);
        AppMethodBeat.o(104000);
    }
}
