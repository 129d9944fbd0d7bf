/*
 * Captures List<AlbumModel> as a Gson TypeToken subclass, so Gson can read a bare JSON array into
 * AlbumModel elements instead of generic maps.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

class AlbumModelListTypeToken extends TypeToken<List<AlbumModel>> {
    final RecommendListRequestCallback owner;

    AlbumModelListTypeToken(RecommendListRequestCallback owner) {
        this.owner = owner;
    }
}
