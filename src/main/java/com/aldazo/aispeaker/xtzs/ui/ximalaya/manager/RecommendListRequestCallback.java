/*
 * Reads a raw response string as a bare JSON array of AlbumModel with Gson, then wraps the list in
 * a RecommendListModel that success returns to the SDK request layer.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.RecommendListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


import java.util.List;

final class RecommendListRequestCallback implements BaseRequest.IRequestCallBack {

    RecommendListRequestCallback() {
    }

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(96312);
        RecommendListModel recommend = parseSuccess(s);
        AppMethodBeat.o(96312);
        return recommend;
    }

    public RecommendListModel parseSuccess(String response) throws Exception {
        AppMethodBeat.i(96311);
        List<AlbumModel> albumModels = null;
        if (!TextUtils.isEmpty(response)) {
            // AlbumModelListTypeToken supplies List<AlbumModel>, so Gson builds AlbumModel
            // elements rather than generic maps. Malformed JSON throws here.
            albumModels = new Gson().fromJson(response, new AlbumModelListTypeToken(this).getType());
        }
        // A model is built even when parsing was skipped. For example, "[]" gives a model over an
        // empty list, while null or "" gives a model built with a null list, never a null result.
        RecommendListModel recommend = new RecommendListModel(albumModels);
        AppMethodBeat.o(96311);
        return recommend;
    }
}
