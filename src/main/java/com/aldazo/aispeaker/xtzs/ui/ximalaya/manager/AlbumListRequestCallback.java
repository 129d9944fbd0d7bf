/*
 * Turns a raw response string into an AlbumListModel with Gson and returns it from success to the
 * SDK request layer. A plain class literal is enough here because AlbumListModel is not generic.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class AlbumListRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(97981);
        AlbumListModel albumListModel = parseSuccess(s);
        AppMethodBeat.o(97981);
        return albumListModel;
    }

    public AlbumListModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(97980);
        AlbumListModel albumList = null;
        // Null or empty text skips Gson and returns null, which is the case AlbumListDataCallback
        // routes to onFail.
        if (!TextUtils.isEmpty(response)) {
            albumList = new Gson().fromJson(response, AlbumListModel.class);
        }
        AppMethodBeat.o(97980);
        return albumList;
    }
}
