/*
 * Passes an album between pages as JSON under a single bundle key. toBundle serializes any Album,
 * and fromBundle reads it back as an AlbumModel.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.util;

import android.os.Bundle;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * 专辑在页面参数中的存取
 */
public class AlbumBundleUtil {
    public static final String KEY_ALBUM = "album";

    public static Bundle toBundle(Album album) {
        Bundle bundle = new Bundle();
        // Serializes the object's runtime class, so an AlbumModel keeps its extra fields in the
        // JSON.
        bundle.putString(KEY_ALBUM, new Gson().toJson(album));
        return bundle;
    }

    /**
     * 参数中的专辑，没有时为 null
     */
    public static AlbumModel fromBundle(Bundle bundle) {
        String json = bundle == null ? null : bundle.getString(KEY_ALBUM);
        // Always parses as AlbumModel. If a plain Album was stored, the extra fields keep their
        // default values; a null bundle or a missing key gives null.
        return json == null ? null : new Gson().fromJson(json, AlbumModel.class);
    }
}
