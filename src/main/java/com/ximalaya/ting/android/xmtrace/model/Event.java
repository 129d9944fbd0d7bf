/*
 * Builds one automatically captured event and fills its reported properties after matching it
 * against the configuration. Factory methods set the type and inputs, and page events also update
 * static state shared by all events: the current and previous page, the module clicked on each
 * page, and when each page id was shown. A find method then picks the matching configuration
 * entry, and packData merges that entry's attributes with page, module, position, bound data and
 * special values. Unmatched page events get an unnamed placeholder.
 */
package com.ximalaya.ting.android.xmtrace.model;

import android.os.Bundle;
import android.text.TextUtils;

import app.synctime.ServerTimeSync;

import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自动采集的一次事件：0 控件点击，1 页面曝光，2 滑动曝光，3 弹窗内点击，4 弹窗曝光。
 * 在事件线程中与配置匹配，匹配到的配置条目决定上报的名称与 id，属性由页面、控件与绑定数据组成。
 */
public class Event {
    /**
     * Volatile statics so the page most recently shown on any thread is what new events snapshot.
     */
    private static volatile String currPageStr = "";
    private static volatile String prePageStr = "";
    private static volatile String srcModuleStr;
    /** 页面类名到在该页面点击过的模块名 */
    private static final Map<String, String> srcModules = new ConcurrentHashMap<>();
    /** 页面 id 到展示开始的时间 */
    private static final Map<String, Long> pageShowTimes = new ConcurrentHashMap<>();

    /**
     * 0 click, 1 page, 2 scroll, 3 dialog click, 4 dialog exposure; only type 0 gets prevModule in
     * packData.
     */
    private int eventType;
    private long clientTime;
    private long seq;
    private int cid;
    private String pageName;
    private String viewId;
    private String viewPath;
    private String viewIndex;
    private String pageId;
    private String currPage;
    private String prevPage;
    private Object bindData;
    private Object pageDataObj;
    private Object pageAppendData;
    private Object dialogData;
    private SpecialProperty specialProperty;
    private AutoTraceHelper.IDataProvider dataProvider;
    /**
     * Filled by createPageEvent, createScrollEvent and packData; later puts overwrite earlier ones
     * with the same key.
     */
    private final Map<String, String> properties = new HashMap<>();

    public Map<String, String> logTag;
    public ConfigModel.Track trackEvent;
    public ConfigModel.ExposureEvent exposureEvent;
    public ConfigModel.ExposureEvent dialogExposure;
    public List<ConfigModel.GRes> greses;

    private Event(int eventType, long clientTime, long seq) {
        this.eventType = eventType;
        // A non-positive client time falls back to the synced server time, so factories pass 0 to
        // mean "now".
        this.clientTime = clientTime > 0 ? clientTime : ServerTimeSync.getServerTime();
        this.seq = seq;
        // Snapshots the static pages at creation, so a later page change does not alter this
        // event.
        this.currPage = currPageStr;
        this.prevPage = prePageStr;
    }

    public static Event createViewEvent(long clientTime, String pageName, String viewId, String viewPath, String viewIndex,
                                        Object bindData, SpecialProperty sp, int eventType, long seq) {
        Event event = new Event(eventType, clientTime, seq);
        event.pageName = pageName;
        event.viewId = viewId;
        event.viewPath = viewPath;
        event.viewIndex = viewIndex;
        event.bindData = bindData;
        event.specialProperty = sp;
        return event;
    }

    /**
     * kind 0 为页面展示，记为当前页面；kind 1 为页面离开，带上停留时长
     */
    public static Event createPageEvent(String pageId, Bundle bundle, String className, String pageTag, String fragmentId,
                                        SpecialProperty sp, int showNum, long seq, int kind) {
        // Page events are always type 1 and always take the current server time.
        Event event = new Event(1, 0, seq);
        // The tag is appended with no separator, for example class "Home" and tag "Tab1" give page
        // "HomeTab1".
        String page = TextUtils.isEmpty(pageTag) ? className : className + pageTag;
        event.pageName = page;
        event.pageId = pageId;
        event.specialProperty = sp;
        event.pageDataObj = bundle;
        event.exposureEvent = new ConfigModel.ExposureEvent();
        event.exposureEvent.page = page;
        // Only kind 1 is an exit and only kind 0 is a show; any other kind with a page id still
        // goes through the duration branch below.
        event.exposureEvent.exit = kind == 1;
        event.exposureEvent.showPage = kind == 0;
        if (kind == 0) {
            // Previous page moves only when the page changes, so showing the same page again keeps
            // the earlier previous page.
            if (!TextUtils.equals(currPageStr, page)) {
                prePageStr = currPageStr;
                currPageStr = page;
            }
            // Overrides the constructor snapshot, which was taken before this show updated the
            // statics.
            event.currPage = page;
            event.prevPage = prePageStr;
            if (pageId != null) {
                // The start time is keyed by page id; without a page id no duration can be
                // measured later.
                pageShowTimes.put(pageId, event.clientTime);
            }
            event.properties.put("pageShowNum", String.valueOf(showNum));
        } else if (pageId != null) {
            Long start = pageShowTimes.remove(pageId);
            // Seconds are rounded up: start 1000 ms, leave 3500 ms gives 2.5 and then 3, and a
            // missing start gives 0.
            long seconds = start == null ? 0 : (long) Math.ceil((event.clientTime - start) / 1000.0);
            // Clamped at 0 in case the clock moved backwards between show and leave.
            event.properties.put("durationTime", String.valueOf(Math.max(seconds, 0)));
        }
        if (fragmentId != null) {
            event.properties.put("fragmentId", fragmentId);
        }
        return event;
    }

    public static Event createScrollEvent(String pageTag, String viewId, String viewPath, String viewIndex, String rootViewId,
                                          Object bindData, SpecialProperty sp, int eventType, long seq) {
        // Passing 0 as client time makes the constructor use the server time.
        Event event = createViewEvent(0, pageTag, viewId, viewPath, viewIndex, bindData, sp, eventType, seq);
        // A null root id is stored as an empty string so the key is always present.
        event.properties.put("rootViewId", rootViewId == null ? "" : rootViewId);
        return event;
    }

    public static Event createDialogTraceEvent(String pageName, String viewId, Object bindData, SpecialProperty sp,
                                               int eventType, long seq) {
        // No path or index is given, so there is no path fallback and no position property for
        // dialog clicks.
        return createViewEvent(0, pageName, viewId, null, null, bindData, sp, eventType, seq);
    }

    public static Event createDialogExposureEvent(Object data, String dialogName, int eventType, long seq) {
        // dialogData is later flattened by putData in packData.
        Event event = new Event(eventType, 0, seq);
        event.pageName = dialogName;
        event.dialogData = data;
        return event;
    }

    public static String getCurrPageStr() {
        return currPageStr;
    }

    /**
     * Null is ignored so the current page is never cleared from outside.
     */
    public static void setExternalCurrPage(String page) {
        if (page != null) {
            currPageStr = page;
        }
    }

    public static void setExternalPrePageStr(String page) {
        if (page != null) {
            prePageStr = page;
        }
    }

    public static String getSrcModuleStr() {
        return srcModuleStr;
    }

    public static void setSrcModuleStr(String module) {
        // The module is recorded against the current page, which later click events on that page
        // report as prevModule; a null module updates the global value but leaves the map
        // unchanged.
        srcModuleStr = module;
        String page = currPageStr;
        if (page != null && module != null) {
            srcModules.put(page, module);
        }
    }

    public static void removeSrcModule(String className) {
        if (className != null) {
            srcModules.remove(className);
        }
    }

    public static void removePageShowInfo(String pageId) {
        if (pageId != null) {
            pageShowTimes.remove(pageId);
        }
    }

    /** 点击：按页面与控件 id 查配置，找不到时按控件路径再查 */
    public void findViewTraceConfigAndPackData(ConfigDataModel model) {
        // Tries the resource id first and falls back to the view path only when no entry matched
        // the id.
        trackEvent = ConfigDataModel.findTrack(model.clicks, pageName, viewId);
        if (trackEvent == null && viewPath != null) {
            trackEvent = ConfigDataModel.findTrack(model.clicks, pageName, viewPath);
        }
        if (trackEvent != null) {
            packData(trackEvent.attrs, trackEvent.gres);
        }
    }

    public void findAndParseScrollEvent(ConfigDataModel model) {
        // Scroll entries are matched by viewId only, with no path fallback.
        trackEvent = ConfigDataModel.findTrack(model.scrolls, pageName, viewId);
        if (trackEvent != null) {
            packData(trackEvent.attrs, trackEvent.gres);
        }
    }

    public void findAndParseDialogTraceEvent(ConfigDataModel model) {
        trackEvent = ConfigDataModel.findTrack(model.dialogs, pageName, viewId);
        if (trackEvent != null) {
            packData(trackEvent.attrs, trackEvent.gres);
        }
    }

    public void findAndParseDialogViewEvent(ConfigDataModel model) {
        // Dialog exposures match only entries whose exit flag is false.
        dialogExposure = ConfigDataModel.findExposure(model.dialogExposures, pageName, false);
        if (dialogExposure != null) {
            packData(dialogExposure.attrs, dialogExposure.gres);
        }
    }

    public ConfigModel.ExposureEvent findPageConfig(ConfigDataModel model) {
        // The exit flag comes from the event's own exposureEvent, so events not built by
        // createPageEvent look up show entries.
        return ConfigDataModel.findExposure(model.pages, pageName, exposureEvent != null && exposureEvent.exit);
    }

    /**
     * 页面曝光：匹配到配置时取用配置，否则保留无名称的占位（不上报）
     */
    public void findPageEventConfigAndParseValue(ConfigDataModel model) {
        // A matched entry replaces exposureEvent and fills properties; otherwise the placeholder
        // has only page and showPage, with name, ids and exit at their defaults.
        ConfigModel.ExposureEvent config = findPageConfig(model);
        if (config != null) {
            parseWaitingPageEvent(config);
        } else {
            ConfigModel.ExposureEvent empty = new ConfigModel.ExposureEvent();
            empty.page = pageName;
            empty.showPage = exposureEvent != null && exposureEvent.showPage;
            exposureEvent = empty;
        }
    }

    public void parseWaitingPageEvent(ConfigModel.ExposureEvent config) {
        // Stores the configuration entry itself, so exit and showPage are then taken from the
        // config rather than from createPageEvent.
        exposureEvent = config;
        packData(config.attrs, config.gres);
    }

    /**
     * Configured attrs go in first, so the fixed keys written after them (currPage, prevPage,
     * position and so on) win on a name clash.
     */
    private void packData(Map<String, String> attrs, List<ConfigModel.GRes> gres) {
        greses = gres;
        if (attrs != null) {
            properties.putAll(attrs);
        }
        // currPage is always present, as an empty string when the snapshot is null.
        properties.put("currPage", currPage == null ? "" : currPage);
        if (!TextUtils.isEmpty(prevPage)) {
            properties.put("prevPage", prevPage);
        }
        // prevModule is added only for clicks, looked up by the page this event snapshotted, not
        // by its own pageName.
        if (eventType == 0 && !TextUtils.isEmpty(srcModules.get(currPage))) {
            properties.put("prevModule", srcModules.get(currPage));
        }
        if (viewIndex != null) {
            properties.put("position", viewIndex);
        }
        // Only a DataWrap contributes currModule and data; other bound objects are not reported.
        if (bindData instanceof AutoTraceHelper.DataWrap) {
            AutoTraceHelper.DataWrap wrap = (AutoTraceHelper.DataWrap) bindData;
            if (!TextUtils.isEmpty(wrap.module)) {
                properties.put("currModule", wrap.module);
            }
            putData("data", wrap.data);
        }
        // pageDataObj, set from the Bundle in createPageEvent, is not packed; only pageAppendData
        // is.
        putData("pageData", pageAppendData);
        putData("dialogData", dialogData);
        // Empty special values are skipped so they cannot blank out values from attrs.
        if (specialProperty != null) {
            putIfNotEmpty("vpIndex", specialProperty.vpIndex);
            putIfNotEmpty("dragStartValue", specialProperty.dragStartValue);
            putIfNotEmpty("dragStopValue", specialProperty.dragStopValue);
            putIfNotEmpty("exploreType", specialProperty.exploreType);
        }
    }

    /** Map 数据逐项放入属性，其他数据以文本放入 key */
    private void putData(String key, Object data) {
        if (data == null) {
            return;
        }
        // Map entries are spread as separate properties and the key argument is ignored, for
        // example {albumId=5} adds albumId=5 while the Integer 7 under "data" adds data=7.
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Entries with a null key or value are skipped instead of becoming the text
                // "null".
                if (entry.getKey() != null && entry.getValue() != null) {
                    properties.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        } else {
            properties.put(key, String.valueOf(data));
        }
    }

    private void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            properties.put(key, value);
        }
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public int getEventType() {
        return eventType;
    }

    public long getClientTime() {
        return clientTime;
    }

    public long getSeq() {
        return seq;
    }

    public int getCid() {
        return cid;
    }

    /**
     * Defaults to 0 until set here.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Prefers the page id and falls back to the page name when no id was given.
     */
    public String getPageObjStringValue() {
        return pageId != null ? pageId : pageName;
    }

    public AutoTraceHelper.IDataProvider getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(AutoTraceHelper.IDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public Object getPageAppendData() {
        return pageAppendData;
    }

    public void setPageAppendData(Object pageAppendData) {
        this.pageAppendData = pageAppendData;
    }

    public Object getPageDataObj() {
        return pageDataObj;
    }

    public void setPageDataObj(Object pageDataObj) {
        this.pageDataObj = pageDataObj;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setDialogData(Object dialogData) {
        this.dialogData = dialogData;
    }
}
