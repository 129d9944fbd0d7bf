/*
 * Carries a type-ahead query: the constructor fixes the keyword, and the suggested albums and
 * keywords are read through the two list getters. Nothing here assigns either list, so both read
 * null unless set from outside this class.
 */
package com.aldazo.aispeaker.xtzs.ui.search.model;

import java.util.List;

/**
 * 输入中的联想：请求带关键词，返回联想到的专辑和搜索词
 */
public class SearchingModel {
    private String kw;
    private List<AlbumListModel> album_list;
    private List<RecordListModel> record_list;

    public SearchingModel(String kw) {
        this.kw = kw;
    }

    public String getKw() {
        return kw;
    }

    public List<AlbumListModel> getAlbum_list() {
        return album_list;
    }

    public List<RecordListModel> getRecord_list() {
        return record_list;
    }
}
