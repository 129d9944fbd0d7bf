package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import java.util.List;

/**
 * Wraps a list of recommended albums and keeps the list reference as given, so later changes to
 * the caller's list show here.
 */
public class RecommendListModel {
    private List<AlbumModel> list;

    public RecommendListModel(List<AlbumModel> list) {
        this.list = list;
    }

    public List<AlbumModel> getList() {
        return list;
    }
}
