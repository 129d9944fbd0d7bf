/*
 * Extends the SDK's PlayHistoryList and builds itself from a raw JSON response, keeping only the
 * album list.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.history;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史：最近播放的专辑，新的在前
 */
public class PlayHistoryListV2 extends PlayHistoryList {
    private List<AlbumModel> albums = new ArrayList<>();

    /**
     * Parses the response into a second instance and copies only its albums. When the JSON is
     * null, empty or has no albums, the list stays empty rather than null. Inherited fields are
     * not filled by this constructor.
     */
    public PlayHistoryListV2(String response) {
        PlayHistoryListV2 parsed = new Gson().fromJson(response, PlayHistoryListV2.class);
        if (parsed != null && parsed.albums != null) {
            albums = parsed.albums;
        }
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
