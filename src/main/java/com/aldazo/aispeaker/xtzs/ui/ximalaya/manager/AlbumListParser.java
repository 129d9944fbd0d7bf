/*
 * Turns a raw JSON response into a DataModel that wraps an AlbumListModel, acting as the request
 * callback that the SDK's BaseRequest calls with the body string. success hands the string to
 * parseAlbumList, which returns null for a null or empty string and otherwise lets Gson read the
 * generic type described by AlbumListTypeToken.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class AlbumListParser implements BaseRequest.IRequestCallBack {
    AlbumListParser() {
    }

    public DataModel<AlbumListModel> parseAlbumList(String json) throws Exception {
        DataModel<AlbumListModel> dataModel = null;
        AppMethodBeat.i(105501);
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken subclass keeps the generic argument AlbumListModel at runtime, which
            // the raw DataModel class alone would lose. If the JSON is malformed, Gson throws and
            // the exception leaves through success.
            dataModel = (DataModel) new Gson().fromJson(json, new AlbumListTypeToken(this).getType());
        }
        AppMethodBeat.o(105501);
        return dataModel;
    }

    @Override
    public Object success(String json) throws Exception {
        AppMethodBeat.i(105506);
        DataModel albumList = parseAlbumList(json);
        AppMethodBeat.o(105506);
        return albumList;
    }
}
