/*
 * Read-only activity id and album list; without setters both stay 0 and null unless set
 * reflectively.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 限时折扣楼层：活动 id 和参加活动的专辑
 */
public class DiscountModel {
    private long activity_id;
    private List<AlbumModel> albums;

    public long getActivity_id() {
        return activity_id;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
