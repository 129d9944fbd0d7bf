/*
 * Read-only: with no setters, album_list_id stays 0 and albums null unless set reflectively.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 为你定制楼层：专辑列表 id 和首屏专辑
 */
public class CustomizeRecommendModel {
    private long album_list_id;
    private List<AlbumModel> albums;

    public long getAlbum_list_id() {
        return album_list_id;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
