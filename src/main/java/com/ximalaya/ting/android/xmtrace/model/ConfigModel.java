/*
 * Plain data types for entries in the trace configuration, read by ConfigDataModel and Event.
 * Track and ExposureEvent carry a name, two ids, fixed attributes and resource positions. Scroll
 * adds a root container id, and GRes is a type and id pair.
 */
package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;
import java.util.Map;

/**
 * 埋点配置中的条目。page 为页面类名（或弹窗类名），viewId 为控件资源名或控件路径，
 * attrs 为随事件上报的固定属性
 */
public class ConfigModel {

    /** 点击、滑动曝光与弹窗内点击的事件 */
    public static class Track {
        public String page;
        public String viewId;
        public String name;
        /**
         * Copied along with the matched entry; nothing here interprets these ids.
         */
        public int dataId;
        public int metaId;
        public Map<String, String> attrs;
        public List<GRes> gres;
    }

    /** 页面或弹窗曝光；exit 为 true 时表示页面离开 */
    public static class ExposureEvent {
        public String page;
        public String name;
        public int dataId;
        public int metaId;
        public Map<String, String> attrs;
        public List<GRes> gres;
        public boolean exit;
        /**
         * Event sets showPage true for a page show and exit true for a page leave.
         */
        public boolean showPage;
        /** 页面数据未就绪时等待数据再上报 */
        public boolean needWaiting;

        public boolean isShowPage() {
            return showPage;
        }

        public boolean isNeedWaiting() {
            return needWaiting;
        }

        /**
         * Omits attrs, gres, dataId and the two flags other than exit.
         */
        @Override
        public String toString() {
            return "ExposureEvent{page=" + page + ", name=" + name + ", metaId=" + metaId + ", exit=" + exit + "}";
        }
    }

    /** 列表容器 rootViewId 内需要滑动曝光的子控件 viewId */
    public static class Scroll extends Track {
        public String rootViewId;
    }

    /** 事件携带的资源位 */
    public static class GRes {
        public String type;
        public String id;
    }
}
