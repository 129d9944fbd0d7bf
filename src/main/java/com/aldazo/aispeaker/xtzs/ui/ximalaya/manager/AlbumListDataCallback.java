/*
 * Adapts an SDK IDataCallBack to a ResultCallback for album lists. onSuccess casts the delivered
 * object to AlbumListModel and hands it to deliverAlbumList, which sends a non-null model to
 * onSuccess and a null one to onFail. onError always ends in onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class AlbumListDataCallback implements IDataCallBack {

    final ResultCallback callback;

    AlbumListDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Either branch makes exactly one call on callback, so the caller hears back even when the
     * model is null.
     */
    public void deliverAlbumList(@Nullable AlbumListModel albumListModel) {
        AppMethodBeat.i(106480);
        if (albumListModel != null) {
            this.callback.onSuccess(albumListModel);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(106480);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(106481);
        // The SDK's error code and text are dropped, so the caller sees only the fixed message.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(106481);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(106482);
        deliverAlbumList((AlbumListModel) o);
        AppMethodBeat.o(106482);
    }
}
