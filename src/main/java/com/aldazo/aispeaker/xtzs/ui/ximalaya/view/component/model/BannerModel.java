package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 焦点图：图片、标题和点击去向
 * link_type 2 打开网页 url；3 按 sub_type 分派：1 专辑（link_value 为专辑 id），2 技能链接，3 定制推荐列表，
 * 4 分类 tab，5 固定页面（link_value 为页面编号）
 */
public class BannerModel extends ContentBannerModel {
    private String cover;
    private String title;
    private int link_type;
    private int sub_type;
    private String link_value;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getLink_type() {
        return link_type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public String getUrl() {
        return url;
    }
}
