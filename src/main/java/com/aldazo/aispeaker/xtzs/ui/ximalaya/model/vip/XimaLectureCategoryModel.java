/*
 * Describes one lecture category. It carries fields from a response (id, name, cover, tag,
 * sequence number and parent id) alongside values the app sets, such as pull-to-refresh, book
 * count, selected position and album id, and the category's books. Every field has a setter, so
 * one instance can be updated in place as the page changes. Unset longs and ints stay 0, and unset
 * strings and lists stay null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

import java.util.List;

/**
 * 讲堂的一个分类和其中的书
 */
public class XimaLectureCategoryModel {
    private long category_id;
    private String category_name;
    private String cover;
    private String tag;
    private int sequence_number;
    private long parent_category_id;
    private boolean pullToRefresh;
    private int book_count;
    private int selectedPosition;
    private long albumId;
    /**
     * Null until filled or set. setData stores the given list itself rather than a copy, so later
     * changes to that list show here.
     */
    private List<XimaLectureBookModel> data;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSequence_number() {
        return sequence_number;
    }

    public void setSequence_number(int sequence_number) {
        this.sequence_number = sequence_number;
    }

    public long getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(long parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public List<XimaLectureBookModel> getData() {
        return data;
    }

    public void setData(List<XimaLectureBookModel> data) {
        this.data = data;
    }
}
