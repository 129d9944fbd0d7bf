/*
 * Parses a raw response string into DataModel<AlbumListModel> with Gson, and success hands the
 * result back to the SDK request layer. Null or empty input never reaches Gson and yields null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class AlbumListModelDataRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(102778);
        DataModel<AlbumListModel> albumDataModel = parseSuccess(s);
        AppMethodBeat.o(102778);
        return albumDataModel;
    }

    public DataModel<AlbumListModel> parseSuccess(String response) throws Exception {
        AppMethodBeat.i(102777);
        DataModel<AlbumListModel> albumData = null;
        if (!TextUtils.isEmpty(response)) {
            // A new AlbumListModelDataTypeToken carries the full generic type, so Gson builds
            // AlbumListModel objects inside DataModel rather than generic maps. Malformed JSON
            // makes Gson throw out of this method.
            albumData = new Gson().fromJson(response, new AlbumListModelDataTypeToken(this).getType());
        }
        AppMethodBeat.o(102777);
        return albumData;
    }
}
