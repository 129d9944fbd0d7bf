/*
 * Request and result for one recommendation page. Callers set category, dimension, page, count and
 * refresh mode, while total_page and albums have only getters and are filled from outside.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 分类推荐：请求带分类、排序维度和页码，返回本页专辑和总页数
 * calc_dimension 1 综合排序，2 最火，3 最新
 */
public class DefaultRecommendModel {
    private long category_id;
    /**
     * Defaults to 1, so a model whose dimension is never set asks for the first dimension listed
     * in the class comment.
     */
    private int calc_dimension = 1;
    private int page;
    private int count;
    /**
     * No setter, so it reads 0 on a model that was only built and filled through the setters here.
     */
    private int total_page;
    private String dimensionTypeContent;
    private boolean pullToRefresh;
    /**
     * Null until filled from outside; this class never creates the list.
     */
    private List<AlbumModel> albums;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public int getCalc_dimension() {
        return calc_dimension;
    }

    public void setCalc_dimension(int calc_dimension) {
        this.calc_dimension = calc_dimension;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public String getDimensionTypeContent() {
        return dimensionTypeContent;
    }

    public void setDimensionTypeContent(String dimensionTypeContent) {
        this.dimensionTypeContent = dimensionTypeContent;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }
}
