/*
 * Adapts the SDK callback for a track list request to a ResultCallback. A TrackListBean response
 * is forwarded as is, and a null response becomes onFail. SDK errors are logged with code and
 * message under the "XMLYApi" tag before a fixed network-error text goes to the caller. The log
 * labels read getAlbumByUid and subscribeAlbumList.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class TrackListCallback implements IDataCallBack {
    final ResultCallback callback;

    TrackListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleTrackList(@Nullable TrackListBean trackListBean) {
        AppMethodBeat.i(93429);
        Log.d("XMLYApi", "getAlbumByUid.onSuccess: " + trackListBean);
        // Only null is rejected; the bean's contents are not inspected before it is forwarded.
        if (trackListBean != null) {
            this.callback.onSuccess(trackListBean);
        } else {
            this.callback.onFail("subscribeAlbumList is null");
        }
        AppMethodBeat.o(93429);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(93431);
        Log.d("XMLYApi", "getAlbumByUid.onFail: code = " + code + ", msg = " + message);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(93431);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        AppMethodBeat.i(93433);
        handleTrackList((TrackListBean) response);
        AppMethodBeat.o(93433);
    }
}
