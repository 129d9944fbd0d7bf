/*
 * Read-only ranking whose rank_id is a String, unlike the long ids in sibling models; albums stays
 * null unless set reflectively.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 一个排行榜：名称和前几名专辑
 */
public class RankListModel {
    private String rank_id;
    private String rank_name;
    private List<AlbumModel> albums;

    public String getRank_id() {
        return rank_id;
    }

    public String getRank_name() {
        return rank_name;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
