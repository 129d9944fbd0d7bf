/*
 * Adapts the SDK's IDataCallBack for a single-track request to a ResultCallback. It passes a
 * TrackListBean.Track on, or a failure message when the track is null or the request errors.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

final class TrackCallback implements IDataCallBack {
    final ResultCallback callback;

    TrackCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleTrack(@Nullable TrackListBean.Track track) {
        if (track != null) {
            callback.onSuccess(track);
        } else {
            callback.onFail("track is null");
        }
    }

    @Override
    public void onError(int i, String s) {
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        // A null result casts without error, and handleTrack reports it as a failure.
        handleTrack((TrackListBean.Track) o);
    }
}
