/*
 * Keeps one process-wide list of home content tabs in a static field, written by one screen and
 * read by another.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页内容 tab 的缓存：内容页加载到 tab 后存入，全部分类页从这里读取
 */
public class CategoryTabLoader {
    private static List<HomePageTabModel.HomePageTabDataBean> categoryTabs = new ArrayList<>();

    public static List<HomePageTabModel.HomePageTabDataBean> getCategoryTabs() {
        return categoryTabs;
    }

    public static void setCategoryTabs(List<HomePageTabModel.HomePageTabDataBean> tabs) {
        // Null becomes an empty list and other input is copied, so later edits to the caller's
        // list don't show here.
        categoryTabs = tabs == null ? new ArrayList<>() : new ArrayList<>(tabs);
    }
}
