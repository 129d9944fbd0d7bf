/*
 * Mutable request parameters for one page of newest welfare; page and size stay 0 until set.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 最新福利的分页查询
 */
public class NewestQueryModel {
    private int page;
    private int size;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
