/*
 * Bridges an SDK IDataCallBack to a ResultCallback for responses wrapped in DataModel. onSuccess
 * casts the object to DataModel<AlbumListModel>, and deliverAlbumListModel unwraps it with getData
 * before calling onSuccess. A null wrapper or any onError becomes onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class AlbumListModelDataCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumListModelDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverAlbumListModel(@Nullable DataModel<AlbumListModel> albumListModel) {
        AppMethodBeat.i(92393);
        if (albumListModel != null) {
            // Only the wrapper is null-checked, so whatever getData returns, null included, goes
            // to onSuccess.
            this.callback.onSuccess(albumListModel.getData());
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(92393);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(92394);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(92394);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(92395);
        // The generic cast is unchecked: at run time only DataModel itself is verified, so a wrong
        // type argument surfaces later in the caller.
        deliverAlbumListModel((DataModel<AlbumListModel>) o);
        AppMethodBeat.o(92395);
    }
}
