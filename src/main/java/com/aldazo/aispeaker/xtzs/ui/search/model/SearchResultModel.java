/*
 * Carries a paged search: the constructor fixes the requested keyword and page, and the total
 * count, page count and album items are read back through getters. Nothing in this class assigns
 * total_count, total_page or items, so unless they are set from outside they read 0, 0 and null;
 * callers should check items for null.
 */
package com.aldazo.aispeaker.xtzs.ui.search.model;

import java.util.List;

/**
 * 搜索结果：请求带关键词和页码，返回总数、总页数和本页专辑
 */
public class SearchResultModel {
    private String kw;
    private int page;
    private int total_count;
    private int total_page;
    private List<SearchResultList> items;

    public SearchResultModel(String kw, int page) {
        this.kw = kw;
        this.page = page;
    }

    public String getKw() {
        return kw;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<SearchResultList> getItems() {
        return items;
    }
}
