/*
 * Adapts the SDK's untyped IDataCallBack to a ResultCallback for album list requests. onSuccess
 * casts the result to AlbumList, and handleAlbums forwards it, or a failure message if it is null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

final class AlbumListCallback implements IDataCallBack {
    final ResultCallback callback;

    AlbumListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleAlbums(AlbumList albumList){
        Log.d("XMLYSdk","getAlbumList.onSuccess: "+albumList);
        if (albumList != null){
            callback.onSuccess(albumList);
        }else{
            callback.onFail("albumList is null");
        }
    }

    @Override
    public void onError(int i, String s) {
        Log.d("XMLYSdk","getAlbumList.onFail: code = " + i + ", msg = "+s);
        callback.onFail("网络请求错误");
        // This runs after the caller's onFail and hands the raw SDK code i to the shared handling.
        XmlyRequests.handleResultCode(i);
    }

    @Override
    public void onSuccess(Object o) {
        handleAlbums((AlbumList) o);
    }
}
