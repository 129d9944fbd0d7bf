/*
 * Response type extending XimalayaResponse that carries a total count and a list of AlbumModel.
 * The albums list stays null until setAlbums is called, and total_count is never checked against
 * the list size.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class SubscribeModel extends XimalayaResponse {

    private int total_count;
    private List<AlbumModel> albums;

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setAlbums(List<AlbumModel> albums) {
        this.albums = albums;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
