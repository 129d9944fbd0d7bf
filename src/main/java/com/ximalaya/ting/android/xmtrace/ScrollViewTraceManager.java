/*
 * Finds scroll containers on configured pages and attaches listeners that report visible child
 * views once scrolling stops. postPageCheck queues a PageTraceTask on the single-thread executor;
 * the task looks up the page's PageScrollModel in ConfigDataModel.pageScrollModels, marks the page
 * and posts a ScrollTaskRunnable on the root view. scanScrollViews walks the tree breadth first
 * and, for each visible listed AbsListView, RecyclerView or ViewPager, posts a binder unless a
 * matching listener is present. The listeners call scanChildViews at idle, and it passes each at
 * least half-visible configured child to PluginAgent.wrapEvent.
 */
package com.ximalaya.ting.android.xmtrace;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.ximalaya.ting.android.xmtrace.model.ConfigDataModel;
import com.ximalaya.ting.android.xmtrace.model.ConfigModel;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmtrace.util.TraceLog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * scrollview的管理类，所有的绑定、取消绑定、扫子view的方法都集中放到这个类
 *
 */
public class ScrollViewTraceManager {
    /**
     * Pages already handed to PageTraceTask, keyed by CommonUtils.getObjectKey; only key presence
     * matters. It is synchronized because markTraced runs on the executor thread while the other
     * accessors run on their callers' threads.
     */
    private static Map<String, String> tracedObjects =
            Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Maps a key to an object key; removeByValue drops the entries that point at a given object,
     * and a null map is treated as empty.
     */
    private static Map<String, String> pendingKeys;

    /**
     * After removal, the next postPageCheck for this page schedules a fresh PageTraceTask.
     */
    static void removeTraced(Object instance) {
        AppMethodBeat.i(44317);
        tracedObjects.remove(CommonUtils.getObjectKey(instance));
        AppMethodBeat.o(44317);
    }

    /**
     * 页面重新可见要进行检查
     */
    static void postPageCheck(Object obj) {
        AppMethodBeat.i(44319);
        // A page already marked is skipped, so each page is scanned once until removeTraced clears
        // it.
        if (isTraced(obj)) {
            AppMethodBeat.o(44319);
            return;
        }

        // 1.判断页面是否需要上传，分为fragment和activity
        // 2.判断当前页面需要检查的所有viewid，逐个hook view
        executor.execute(new PageTraceTask(obj));

        AppMethodBeat.o(44319);
    }

    static void removeByValue(Object obj) {
        AppMethodBeat.i(44325);
        if (pendingKeys == null || pendingKeys.size() == 0) {
            AppMethodBeat.o(44325);
            return;
        }
        String value = CommonUtils.getObjectKey(obj);
        for (Map.Entry<String, String> entry : pendingKeys.entrySet()) {
            if (value.equals(entry.getValue())) {
                pendingKeys.remove(entry.getKey());
            }
        }
        AppMethodBeat.o(44325);
    }


    /**
     * One worker at most with an unbounded queue, so tasks run one at a time in submission order;
     * with zero core threads the worker ends after 200 ms idle.
     */
    static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
            200L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ScrollThreadFactory());

    private static void markTraced(Object object) {
        AppMethodBeat.i(44315);
        tracedObjects.put(CommonUtils.getObjectKey(object), "");
        AppMethodBeat.o(44315);
    }

    private static boolean isTraced(Object object) {
        AppMethodBeat.i(44318);
        boolean traced = tracedObjects.get(CommonUtils.getObjectKey(object)) != null;
        AppMethodBeat.o(44318);
        return traced;
    }

    /**
     * Looks up the scroll config for a Fragment or Activity and schedules the first container
     * scan. The page is weakly held so a queued task cannot keep a closed page alive.
     */
    static class PageTraceTask implements Runnable {
        WeakReference<Object> objectRef;

        PageTraceTask(Object object) {
            AppMethodBeat.i(35523);

            this.objectRef = new WeakReference<>(object);

            AppMethodBeat.o(35523);
        }

        @Override
        public void run() {
            AppMethodBeat.i(35526);

            Object obj = objectRef.get();
            if (obj == null) {
                AppMethodBeat.o(35526);
                return;
            }

            String pageName;
            ConfigDataModel.PageScrollModel model = null;
            View rootView = null;
            if (obj instanceof Fragment) {
                Fragment fragment = (Fragment) obj;
                rootView = fragment.getView();

                // 获取tag
                String tag = CommonUtils.getPageTag(fragment.getView());
                String originPage = fragment.getClass().getCanonicalName();
                if (!TextUtils.isEmpty(tag)) {
                    model = ConfigDataModel.pageScrollModels.get(originPage + tag);
                    if (model != null) {
                        originPage = originPage + tag;
                    } else {
                        model = ConfigDataModel.pageScrollModels.get(originPage);
                    }
                } else {
                    model = ConfigDataModel.pageScrollModels.get(originPage);
                }
                pageName = originPage;
                if (model == null) {
                    AppMethodBeat.o(35526);
                    return;
                }
            } else if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                rootView = activity.getWindow().getDecorView();
                pageName = activity.getClass().getCanonicalName();
                model = ConfigDataModel.pageScrollModels.get(pageName);
            } else {
                AppMethodBeat.o(35526);
                return;
            }

            // Marking precedes the post and happens even with a null root view or a null activity
            // model, so such pages are not rechecked until removeTraced.
            markTraced(obj);
            if (rootView != null && model != null) {
                // Posting through the root view moves the work from the executor thread to the UI
                // thread, 500 ms later.
                rootView.postDelayed(new ScrollTaskRunnable(this, rootView, pageName, model), 500);
            }

            AppMethodBeat.o(35526);
        }
    }

    /**
     * 实时扫描有涉及到需要监听的scrollview的列表容器，并对其添加scrollview监听
     */
    private static void scanScrollViews(View root, String fragment, ConfigDataModel.PageScrollModel model) {
        AppMethodBeat.i(44320);

        if (model == null) {
            AppMethodBeat.o(44320);
            return;
        }
        // The root is never examined itself: only ViewGroup descendants are queued, which gives a
        // breadth-first walk over ViewGroups.
        Queue<View> sub = new LinkedList<>();
        enqueueChildren(sub, root);
        View rootView;
        while ((rootView = sub.poll()) != null) {
            // 判断rootview是否需要监听view的滚动
            if (CommonUtils.isScrollContainer(rootView)) {
                Rect rect = new Rect();
                boolean visible = rootView.getLocalVisibleRect(rect);
                // Containers fully off screen are not hooked, but their children are still visited
                // below.
                if (visible) {
                    String viewTag = "";
                    try {
                        // An id that is 0 or below gets no resource name; a failed lookup is
                        // printed and the tag stays empty.
                        if (rootView.getId() > 0) {
                            viewTag = rootView.getContext().getResources()
                                    .getResourceEntryName(rootView.getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String rootId = null;
                    try {
                        CommonUtils.ViewProperty property = CommonUtils.getViewProperty(
                                rootView, viewTag, new SpecialProperty());
                        rootId = property.viewId;
                    } catch (Exception e) {
                        // A container whose id cannot be computed, or that the model does not
                        // list, is skipped along with its whole subtree, because continue bypasses
                        // enqueueChildren.
                        continue;
                    }

                    if (!model.existScrollview(rootId))
                        continue;
                    try {
                        // 如果是listview，recyclerview，viewpager
                        if (rootView instanceof AbsListView) {
                            hookAbsListView(rootView, fragment, rootId);
                        }else if (rootView instanceof RecyclerView) {
                            hookRecyclerView(rootView, fragment, rootId);
                        } else if (rootView instanceof ViewPager) {
                            hookPagerListener(rootView, fragment, rootId);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                    }
                }
            }

            // Hooked containers are descended into as well, so nested lists are found.
            enqueueChildren(sub, rootView);
        }

        AppMethodBeat.o(44320);
    }

    /**
     * Reports the visible configured children of one scroll container. Each descendant that is a
     * trace or expose view, at least half visible, and whose computed id equals a viewId in the
     * scrIncludeTrace entries for rootViewId goes to PluginAgent.wrapEvent with type 2.
     */
    static void scanChildViews(
            String fragmentName,
            ConfigDataModel.PageScrollModel model,
            final View rootView,
            String rootViewId,
            SpecialProperty combineProperty) {
        AppMethodBeat.i(44331);

        if (model == null) {
            AppMethodBeat.o(44331);
            return;
        }

        // 如果发现这个rootviewid需要监听view，就看新的可见view是否跟需要监听的子view有交集
        List<ConfigModel.Scroll> ableScrolls = model.scrIncludeTrace.get(rootViewId);
        if (ableScrolls == null || ableScrolls.size() == 0) {
            AppMethodBeat.o(44331);
            return;
        }

        if (!(rootView instanceof ViewGroup)) {
            AppMethodBeat.o(44331);
            return;
        }

        // The default is written into the caller's object, which every child below shares.
        if (TextUtils.isEmpty(combineProperty.exploreType)) {
            combineProperty.exploreType = "0";
        }

        ViewGroup rootVG = (ViewGroup) rootView;
        Queue<View> sub = new LinkedList<>();
        CommonUtils.addChildViews(sub, rootVG);
        View subView;
        while ((subView = sub.poll()) != null) {
            try {
                if ((CommonUtils.isTraceView(subView) || CommonUtils.isExposeView(subView))
                        && isViewVisible(subView)) {
                    String subViewId = CommonUtils.getViewIdName(subView);

                    CommonUtils.ViewProperty property = CommonUtils.getViewProperty(subView, subViewId,
                            combineProperty);
                    String viewId = property.viewId;
                    // Each matching entry fires, so a viewId listed twice is reported twice for
                    // the same view.
                    for (ConfigModel.Scroll sc : ableScrolls) {
                        if (sc.viewId.equals(viewId)) {
                            PluginAgent.wrapEvent(subView, property, combineProperty,
                                    2, fragmentName, rootViewId, false);
                        }
                    }
                }

            } catch (Exception e) {
                // A failure on one view is printed, and the walk still continues into that view's
                // children.
                e.printStackTrace();
            }

            CommonUtils.addChildViews(sub, subView);
        }

        AppMethodBeat.o(44331);
    }

    /**
     * Only ViewGroup children are queued, because every container type being searched is a
     * ViewGroup.
     */
    private static void enqueueChildren(@NonNull Queue<View> queue, View view) {
        AppMethodBeat.i(44321);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof ViewGroup) {
                    queue.offer(child);
                }
            }
        }
        AppMethodBeat.o(44321);
    }

    /**
     * Binds a PageChangeListener unless one with the same viewId already sits in the pager's
     * private mOnPageChangeListeners. The walk stops at ViewPager because getDeclaredField sees
     * only that exact class. A lookup that throws or yields no list falls through to binding, and
     * the binder is posted to the pager's UI thread.
     */
    private static void hookPagerListener(View container, String fragment, String viewId)
            throws Exception {
        AppMethodBeat.i(44324);

        ViewPager pager = (ViewPager) container;
        try {
            Class<?> current = pager.getClass();
            Field field = null;
            while (current != null && current != ViewPager.class) {
                current = current.getSuperclass();
            }
            field = current.getDeclaredField("mOnPageChangeListeners");
            if (field != null) {
                field.setAccessible(true);
                Object listenerObj = field.get(pager);
                if (listenerObj instanceof List) {
                    List<ViewPager.OnPageChangeListener> listeners =
                            (List<ViewPager.OnPageChangeListener>) listenerObj;
                    for (ViewPager.OnPageChangeListener l : listeners) {
                        if (l instanceof PageChangeListener) {
                            PageChangeListener listener = (PageChangeListener) l;
                            if (listener.viewId.equals(viewId)) {
                                AppMethodBeat.o(44324);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
        }

        pager.post(new ViewPagerBinder(pager, fragment, viewId));

        AppMethodBeat.o(44324);
    }

    /**
     * Reads the current listener from the private mOnScrollListener field, searching upward from
     * the concrete class. Any existing AbsListScrollListener stops the hook whatever its viewId;
     * otherwise the old listener, possibly null, goes to the posted ListViewScrollBinder.
     */
    private static void hookAbsListView(View container, String fragment, String viewId)
            throws IllegalAccessException, Exception {
        AppMethodBeat.i(44322);

        TraceLog.log("ScrollViewTraceManager", "handleView: " + container + " " + viewId);

        AbsListView listView = (AbsListView) container;
        OnScrollListener listener = null;
        Class<?> current = listView.getClass();
        Field field = null;
        while (field == null && current != null) {
            try {
                field = current.getDeclaredField("mOnScrollListener");
            } catch (NoSuchFieldException e) {
            }
            current = current.getSuperclass();
        }
        if (field != null) {
            field.setAccessible(true);
            Object listenerObj = field.get(listView);
            if (listenerObj instanceof OnScrollListener) {
                listener = (OnScrollListener) listenerObj;
            }
        }

        if (listener instanceof AbsListScrollListener) {
            AppMethodBeat.o(44322);
            return;
        }
        listView.post(new ListViewScrollBinder(listView, listener, fragment, viewId));

        AppMethodBeat.o(44322);
    }

    /**
     * Same check as hookPagerListener, made against RecyclerView's private mScrollListeners for a
     * RecyclerScrollListener with this viewId.
     */
    private static void hookRecyclerView(View container, String fragment, String viewId)
            throws Exception {
        AppMethodBeat.i(44323);

        RecyclerView recyclerView = (RecyclerView) container;
        try {
            Class<?> current = recyclerView.getClass();
            Field field = null;
            while (current != null && current != RecyclerView.class) {
                current = current.getSuperclass();
            }
            field = current.getDeclaredField("mScrollListeners");
            if (field != null) {
                field.setAccessible(true);
                Object listenerObj = field.get(recyclerView);
                if (listenerObj instanceof List) {
                    List<RecyclerView.OnScrollListener> listeners =
                            (List<RecyclerView.OnScrollListener>) listenerObj;
                    for (RecyclerView.OnScrollListener l : listeners) {
                        if (l instanceof RecyclerScrollListener) {
                            RecyclerScrollListener listener = (RecyclerScrollListener) l;
                            if (listener.viewId.equals(viewId)) {
                                AppMethodBeat.o(44323);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
        }

        recyclerView.post(new RecyclerScrollBinder(recyclerView, fragment, viewId));

        AppMethodBeat.o(44323);
    }

    private static boolean isViewVisible(View view) throws Exception {
        AppMethodBeat.i(44334);

        // The screen size is read lazily from the manager's context while either dimension is
        // still 0.
        if ((PluginAgent.screenHeight == 0 || PluginAgent.screenWidth == 0)
                && TraceManager.getInstance().getContext() != null
                && TraceManager.getInstance().getContext().getResources() != null) {
            PluginAgent.initScreenValue(TraceManager.getInstance().getContext());
        }
        if (view == null) {
            AppMethodBeat.o(44334);
            return false;
        }
        if (view.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(44334);
            return false;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            AppMethodBeat.o(44334);
            return false;
        }
        view.getGlobalVisibleRect(rect);
        // 在屏幕范围内且可见面积不少于view面积的一半
        if (rect.right > 0 && rect.left < PluginAgent.screenWidth
                && rect.bottom > 0 && rect.top < PluginAgent.screenHeight) {
            // Integer division floors the half; for example, a 100x200 view needs 10000 visible
            // pixels, so a 100x120 visible rect passes and a 100x80 one fails.
            boolean halfVisible = Math.abs(rect.bottom - rect.top) * Math.abs(rect.right - rect.left)
                    >= view.getWidth() * view.getHeight() / 2;
            AppMethodBeat.o(44334);
            return halfVisible;
        }

        AppMethodBeat.o(44334);
        return false;
    }


    /**
     * Executor task that runs scanScrollViews off the UI thread on a weakly held view, skipping
     * the scan if the view has been collected.
     */
    static class ScrollCheckTask implements Runnable {
        WeakReference<View> viewRef;
        String pageName;
        ConfigDataModel.PageScrollModel model;

        ScrollCheckTask(View view, String pageName, ConfigDataModel.PageScrollModel model) {
            AppMethodBeat.i(43501);

            this.viewRef = new WeakReference<>(view);
            this.pageName = pageName;
            this.model = model;

            AppMethodBeat.o(43501);
        }

        @Override
        public void run() {
            AppMethodBeat.i(43503);

            View view = viewRef.get();
            if (view == null) {
                AppMethodBeat.o(43503);
                return;
            }
            scanScrollViews(view, pageName, model);

            AppMethodBeat.o(43503);
        }
    }

    /**
     * Forwards both callbacks to delegate first, when set, so existing handling still runs, then
     * adds the idle scans.
     */
    static class AbsListScrollListener implements OnScrollListener {

        OnScrollListener delegate;
        String pageName;
        String viewId;


        public AbsListScrollListener(OnScrollListener delegate,
                                     String pageName,
                                     String viewId) {
            this.delegate = delegate;
            this.pageName = pageName;
            this.viewId = viewId;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            AppMethodBeat.i(41610);

            if (delegate != null) {
                delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            AppMethodBeat.o(41610);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            AppMethodBeat.i(41607);

            if (delegate != null) {
                delegate.onScrollStateChanged(view, scrollState);
            }

            // 滚动停止后扫描子view，并在200ms后重新扫描页面中的滚动容器
            if (scrollState == SCROLL_STATE_IDLE) {
                // The model is looked up again at each stop; a missing model makes both scans
                // return early.
                ConfigDataModel.PageScrollModel model = ConfigDataModel.pageScrollModels.get(pageName);
                scanChildViews(pageName, model, view, viewId, new SpecialProperty());

                view.postDelayed(new ListScrollDelayTask(this, view, model), 200);
            }

            AppMethodBeat.o(41607);
        }
    }

    /**
     * Acts only when paging settles to idle, scanning the pager's children with the model current
     * at that moment. The pager is weakly held, and a cleared reference skips the scan.
     */
    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        String viewId;
        String pageName;
        WeakReference<ViewPager> pagerRef;

        public PageChangeListener(String pageName, String viewId, ViewPager pager) {
            AppMethodBeat.i(35704);

            this.pageName = pageName;
            this.viewId = viewId;
            this.pagerRef = new WeakReference<>(pager);

            AppMethodBeat.o(35704);
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            AppMethodBeat.i(35706);

            if (state == ViewPager.SCROLL_STATE_IDLE) {
                TraceLog.log("ScrollViewTraceManager", "viewpager idle: " + state);
                if (pagerRef == null || pagerRef.get() == null) {
                    AppMethodBeat.o(35706);
                    return;
                }
                ConfigDataModel.PageScrollModel model = ConfigDataModel.pageScrollModels.get(pageName);
                scanChildViews(pageName, model, pagerRef.get(), viewId, new SpecialProperty());

            }

            AppMethodBeat.o(35706);
        }
    }

    static class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        String pageName;
        String viewId;

        /**
         * -10 means a drag started or nothing has been seen yet. After an idle without a drag it
         * is 0, and later non-idle states are added: a settle (2) makes it 2.
         */
        int scrollOffset = -10;

        public RecyclerScrollListener(String pageName, String viewId) {
            this.pageName = pageName;
            this.viewId = viewId;
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            AppMethodBeat.i(42955);

            super.onScrollStateChanged(view, newState);

            TraceLog.log("ScrollViewTraceManager", "rvstate: " + newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollOffset = -10;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollOffset == -10) {
                //有可能没有经过Dragging就直接设置了idle状态
                scrollOffset = 0;
            }

            if (newState != RecyclerView.SCROLL_STATE_IDLE && scrollOffset >= 0) {
                scrollOffset += newState;
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Each idle posts its own delayed task, which reads scrollOffset 200 ms later to
                // decide whether to scan.
                view.postDelayed(new RecyclerScrollDelayTask(this, view), 200);
            }

            AppMethodBeat.o(42955);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            AppMethodBeat.i(42959);

            super.onScrolled(recyclerView, dx, dy);

            AppMethodBeat.o(42959);
        }

    }

}
