/*
 * Holds one page of big-name or audiobook albums together with the total page count, read from a
 * response.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 大咖或有声书专辑的一页
 */
public class BigCoffeeOrAudiobookModel {
    private int total_page;
    private List<AlbumModel> albums;

    public int getTotal_page() {
        return total_page;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
