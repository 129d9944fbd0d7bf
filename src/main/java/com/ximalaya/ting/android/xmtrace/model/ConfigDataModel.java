/*
 * Holds one full trace configuration as lists of click, page, dialog, dialog-exposure and scroll
 * entries. initLogicPages groups the scroll entries into a static map by page and then root view,
 * and the two finders do first-match lookups used by Event.
 */
package com.ximalaya.ting.android.xmtrace.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一份完整的埋点配置：点击、页面曝光、弹窗点击、弹窗曝光与滑动曝光
 */
public class ConfigDataModel {
    /** 页面名到其滑动曝光配置，供 ScrollViewTraceManager 查找 */
    public static final Map<String, PageScrollModel> pageScrollModels = new ConcurrentHashMap<>();

    /**
     * Each list may be null; both finders and initLogicPages return early or skip on null.
     */
    public String version;
    public List<ConfigModel.Track> clicks;
    public List<ConfigModel.ExposureEvent> pages;
    public List<ConfigModel.Track> dialogs;
    public List<ConfigModel.ExposureEvent> dialogExposures;
    public List<ConfigModel.Scroll> scrolls;

    public static class PageScrollModel {
        public final Map<String, List<ConfigModel.Scroll>> scrIncludeTrace = new HashMap<>();

        /**
         * Null root ids return false instead of reaching containsKey.
         */
        public boolean existScrollview(String rootViewId) {
            return rootViewId != null && scrIncludeTrace.containsKey(rootViewId);
        }
    }

    /**
     * 按页面整理滑动曝光配置，返回自身
     */
    public ConfigDataModel initLogicPages() {
        // The map is static and cleared on each call, so only the model that called initLogicPages
        // most recently is reflected.
        pageScrollModels.clear();
        if (scrolls != null) {
            for (ConfigModel.Scroll scroll : scrolls) {
                // Entries without a page or root view id cannot be grouped and are dropped from
                // the map, though they stay in the scrolls list.
                if (scroll.page == null || scroll.rootViewId == null) {
                    continue;
                }
                // Grouping example: two scroll entries on page A under root R and one under root S
                // give one PageScrollModel with R mapped to two entries and S to one.
                PageScrollModel model = pageScrollModels.get(scroll.page);
                if (model == null) {
                    model = new PageScrollModel();
                    pageScrollModels.put(scroll.page, model);
                }
                List<ConfigModel.Scroll> list = model.scrIncludeTrace.get(scroll.rootViewId);
                if (list == null) {
                    list = new ArrayList<>();
                    model.scrIncludeTrace.put(scroll.rootViewId, list);
                }
                list.add(scroll);
            }
        }
        return this;
    }

    /**
     * Returns the first entry whose viewId equals the given id and whose page is empty or equal;
     * an empty page works as a wildcard, so list order decides ties.
     */
    static <T extends ConfigModel.Track> T findTrack(List<T> list, String page, String viewId) {
        if (list == null || viewId == null) {
            return null;
        }
        for (T track : list) {
            if (viewId.equals(track.viewId) && (TextUtils.isEmpty(track.page) || track.page.equals(page))) {
                return track;
            }
        }
        return null;
    }

    /**
     * Returns the first entry for the page whose exit flag matches, so a page can have separate
     * show (false) and leave (true) entries.
     */
    static ConfigModel.ExposureEvent findExposure(List<ConfigModel.ExposureEvent> list, String page, boolean exit) {
        if (list == null || page == null) {
            return null;
        }
        for (ConfigModel.ExposureEvent event : list) {
            if (page.equals(event.page) && event.exit == exit) {
                return event;
            }
        }
        return null;
    }
}
