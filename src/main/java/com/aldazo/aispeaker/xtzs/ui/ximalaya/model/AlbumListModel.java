/*
 * Carries one page of an album list in both directions. The caller fills the list id, discount
 * activity id, page and limit through the setters before the request. The response supplies the
 * total page count and the albums on this page, and both of those have only getters.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import java.util.List;

/**
 * 专辑列表：请求时带列表 id、页码和每页条数，返回时带总页数和本页专辑
 */
public class AlbumListModel {
    private long album_list_id;
    private long discounts_activity_id;
    private int page;
    private int limit;
    private int total_page;
    private int total_count;
    /**
     * Null until a response has filled it, so callers need a null check before iterating.
     */
    private List<AlbumModel> albums;

    public void setAlbum_list_id(long album_list_id) {
        this.album_list_id = album_list_id;
    }

    public long getAlbum_list_id() {
        return album_list_id;
    }

    public void setDiscounts_activity_id(long discounts_activity_id) {
        this.discounts_activity_id = discounts_activity_id;
    }

    public long getDiscounts_activity_id() {
        return discounts_activity_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Compare with getPage to decide whether to request more: page 3 with a total of 3 is the last
     * page.
     */
    public int getTotal_page() {
        return total_page;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
