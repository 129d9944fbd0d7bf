/*
 * Turns UI interactions and page lifecycle changes into trace events, as an AspectJ aspect woven
 * into app code plus static hooks the app calls directly. Before-advice on listener callbacks
 * (click, long click, item click, check changes, seek-bar drags) funnels into
 * getViewIdAndWrapEvent, which filters quick repeat clicks, gathers view properties through
 * CommonUtils and hands them to wrapEvent to build an Event. sendEvent then posts each event to
 * the TraceManager trace handler, buffering events while the manager is not yet initialized.
 * After-advice on Dialog, PopupWindow and DialogFragment show calls tags root views and schedules
 * a delayed exposure task, or registers fragment lifecycle callbacks. Activity and fragment hooks
 * emit page show and hide events; the click and seek-bar state they share lives in static fields
 * that, unlike the sequence counter, are not synchronized.
 */
package com.ximalaya.ting.android.xmtrace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import app.synctime.ServerTimeSync;

import com.ximalaya.ting.android.xmtrace.model.Event;
import com.ximalaya.ting.android.xmtrace.model.SpecialProperty;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils;
import com.ximalaya.ting.android.xmtrace.util.CommonUtils.ViewProperty;
import com.ximalaya.ting.android.xmtrace.util.TraceLog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Almost all state is static, so the advice methods on the aspect instance and the static helpers
 * called from instrumented code share it; only fragmentLifecycleCallbacks belongs to the instance.
 */
@Aspect
public class PluginAgent {
    private static final String TAG = "PluginAgent";

    public static final String SUB_WINDOW_PAGE_NAME = "sub_window";

    /**
     * Filled by initScreenValue from the display metrics; both stay 0 until it is called with a
     * context whose resources are available.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Event held back by wrapEvent when delayEvent is true. The next type-0 view event for the
     * same view takes over its client time, sequence number and page data and clears this field,
     * so the two reports go out as one event.
     */
    private static PuppetEvent puppetEvent;
    /**
     * Last clicked view and, in latestTime, the time of that click; checkIfRepeat uses the pair to
     * drop a second click on the same view.
     */
    private static WeakReference<View> weakView;
    /**
     * Events produced before TraceManager is initialized; sendEvent flushes them to the trace
     * handler on its first call after initialization.
     */
    private static List<Event> nonInitCacheEventes = new ArrayList<>();

    /**
     * Holds the view weakly, so a pending event never keeps a detached view in memory; a collected
     * view simply stops matching in wrapEvent.
     */
    private static class PuppetEvent {
        WeakReference<View> viewRef;

        Event event;

        public PuppetEvent(View v, Event e) {
            viewRef = new WeakReference<>(v);
            event = e;
        }
    }

    /**
     * Shared counter behind getSeq; page events and view events draw from it, so their numbers
     * give one order across both kinds.
     */
    private static long seq = 0;
    /**
     * Registered on a FragmentManager by the DialogFragment show advice; it is built with a
     * reference to this agent.
     */
    FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    /**
     * Created eagerly when the class loads, so aspectOf never returns null.
     */
    private static final PluginAgent sInstance = new PluginAgent();

    /** The single instance that the woven advice calls run on. */
    public static PluginAgent aspectOf() {
        return sInstance;
    }

    public PluginAgent() {
        fragmentLifecycleCallbacks= new PluginFragmentCallbacks(this);
    }

    /**
     * The buffer is capped at 500 entries; once full, further events are dropped rather than
     * replacing older ones, so the 501st event produced before initialization is lost.
     */
    private static void addNonInitCache(Event event) {
        if (nonInitCacheEventes.size() >= 500) {
            return;
        }
        nonInitCacheEventes.add(event);
    }

    /**
     * Seek-bar drag state: startTrackingTouch stores the bar and its start progress,
     * stopTrackingTouch stores the stop progress, and getViewIdAndWrapEvent reads both values and
     * resets them to null.
     */
    static WeakReference<SeekBar> wSeekBar = null;
    static Integer seekBarStartValue = null;
    static Integer seekBarStopValue = null;
    // 带有时间的缓存类
    private static class Debounce {
        public long timestamp = ServerTimeSync.getServerTime();
        public String key;
        public int kind;

        public Debounce(@NonNull String key, int kind) {
            this.key = key;
            this.kind = kind;
        }
    }
    private static LruCache<String, Debounce> debounces = new LruCache<String, Debounce>(10);
    private static long latestTime = 0;

    /**
     * Runs before the listener body, so the click is recorded even if the listener itself throws;
     * the pointcut only matches onClick(View), so the first argument is always a View.
     */
    @Before("execution(void onClick(android.view.View)) && target(android.view.View.OnClickListener)")
    public void onClick(JoinPoint point) {
        click((View) point.getArgs()[0]);
    }

    @Before("execution(boolean onLongClick(android.view.View)) && target(android.view.View.OnLongClickListener)")
    public void onLongClick(JoinPoint point) {
        longClick((View) point.getArgs()[0]);
    }

    /**
     * Position and id arrive boxed in the argument array and are unboxed here; the listener target
     * is passed along but itemClick only uses the clicked item view.
     */
    @Before("execution(void onItemClick(android.widget.AdapterView,android.view.View,int,long)) && target(android.widget.AdapterView.OnItemClickListener)")
    public void onItemLick(JoinPoint point) {
        itemClick(point.getTarget(), (AdapterView) point.getArgs()[0], (View) point.getArgs()[1],
                (Integer) point.getArgs()[2], (Long) point.getArgs()[3]);
    }

    @Before("execution(void onCheckedChanged(android.widget.CompoundButton,boolean)) && target(android.widget.CompoundButton.OnCheckedChangeListener)")
    public void onCheckedChanged(JoinPoint point) {
        checkedChanged(point.getTarget(), (CompoundButton) point.getArgs()[0], (boolean) point.getArgs()[1]);
    }

    @Before("execution(void onCheckedChanged(android.widget.RadioGroup,int)) && target(android.widget.RadioGroup.OnCheckedChangeListener)")
    public void rGOnCheckedChanged(JoinPoint point) {
        checkedChanged(point.getTarget(), (RadioGroup) point.getArgs()[0], (int) point.getArgs()[1]);
    }

    /**
     * This pointcut has no target restriction, so any method named onStartTrackingTouch taking a
     * SeekBar matches; the argument count and instanceof checks keep the cast from failing.
     */
    @Before("execution(void onStartTrackingTouch(android.widget.SeekBar)) ")
    public void seekBarStartTrack(JoinPoint point) {
        if (point.getArgs().length == 1 && point.getArgs()[0] instanceof SeekBar)
            startTrackingTouch((SeekBar) point.getArgs()[0]);
    }

    @Before("execution(void onStopTrackingTouch(android.widget.SeekBar))")
    public void seekBarStopTrack(JoinPoint point) {
        if (point.getArgs().length == 1 && point.getArgs()[0] instanceof SeekBar) {
            stopTrackingTouch((SeekBar) point.getArgs()[0]);
        }
    }

    /**
     * Post-increment under the class lock hands out 0, 1, 2 and so on without duplicates even when
     * called from several threads.
     */
    public static long getSeq() {
        synchronized (PluginAgent.class) {
            return seq++;
        }
    }

    /**
     * Anonymous classes have an empty simple name, so the superclass name is used instead; for
     * example an anonymous subclass of Dialog yields "Dialog". If that is empty too, or there is
     * no superclass, the fallback is "pop".
     */
    final String getDialogClassName(Object dialog) {
        String className = dialog.getClass().getSimpleName();
        if (TextUtils.isEmpty(className)) {
            if (dialog.getClass().getSuperclass() != null) {
                className = dialog.getClass().getSuperclass().getSimpleName();
                if (TextUtils.isEmpty(className)) {
                    className = "pop";
                }
            } else {
                className = "pop";
            }
        }
        return className;
    }

    public static void click(Object target, DialogInterface dialog, int which) {
    }

    static String resolvePopClassName(PluginAgent agent, Fragment fragment) {
        return agent.getDialogClassName(fragment);
    }

    static void markDialogView(Fragment fragment, View rootView, String className) {
        createDialogShowEvent(fragment, rootView, className);
    }

    /**
     * The exposure task is posted on the root view's queue and runs 600 ms later, after the show
     * call has returned; a null root view means no exposure is scheduled.
     */
    static void createDialogShowEvent(Object target, View rootView, String className) {
        if (rootView == null) {
            return;
        }
        rootView.postDelayed(new DialogExposureTask(rootView, className), 600);
    }

    /**
     * When the manager is initialized, buffered events are posted first so they reach the handler
     * ahead of the current event. The buffer is cleared in that branch even when auto trace is off
     * or there is no handler, which discards those events.
     */
    static void sendEvent(final Event event) {
        TraceManager manager = TraceManager.getInstance();
        if (!manager.isInitialized()) {
            addNonInitCache(event);
        } else {
            if (checkIsAutoTrace() && manager.getTraceHandler() != null && nonInitCacheEventes.size() > 0) {
                for (int i = 0; i < nonInitCacheEventes.size(); i++) {
                    Event cacheEvent = nonInitCacheEventes.get(i);
                    manager.getTraceHandler().sendMessage(manager.getTraceHandler().obtainMessage(4, cacheEvent));
                }
            }
            nonInitCacheEventes.clear();
        }

        // Message code 4 carries the event to the trace handler; nothing is posted when tracing is
        // switched off or no handler exists yet.
        if (!checkIsAutoTrace() || manager.getTraceHandler() == null) {
            return;
        }

        manager.getTraceHandler().sendMessage(manager.getTraceHandler().obtainMessage(4, event));
        // A copy of the view's log tags, with the step name and current server time added, is
        // written to the trace log so a tagged click can be followed through each stage.
        if (event.logTag != null) {
            Map<String, String> paramsMap = new HashMap<>();
            for (Map.Entry<String, String> en : event.logTag.entrySet()) {
                paramsMap.put(en.getKey(), en.getValue());
            }
            paramsMap.put("step", "sendEvent");
            paramsMap.put("viewId", event.getViewId());
            paramsMap.put("time", ServerTimeSync.getServerTime() + "");
            TraceManager.getInstance().logEvent("clickEvent", "click", paramsMap);
        }
    }

    private static View findNearestPageView(View view) {
        if (view == null) return null;
        if (view.getTag(TraceIds.trace_mark_view_is_page_root_view) != null) return view;
        while (view != null) {
            ViewGroup viewParent = null;
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                viewParent = (ViewGroup) view.getParent();
                view = viewParent;
            } else {
                view = null;
            }
            if (view == null) return null;
            if (viewParent.getTag(TraceIds.trace_mark_view_is_page_root_view) != null) return view;
        }
        return null;
    }

    private static boolean checkFragment(Fragment fragment) {
        return true;
    }

    public static void click(View view) {
        getViewIdAndWrapEvent(view, false);
    }

    // 按钮短时重复点击判定
    private static boolean checkIfRepeat(View view) {
        if (weakView != null && weakView.get() != null && weakView.get() == view) {
            weakView = null;
            if (ServerTimeSync.getServerTime() - latestTime <= 500) {
                return true;
            }
        }
        weakView = new WeakReference<>(view);
        latestTime = ServerTimeSync.getServerTime();
        return false;
    }

    /**
     * Returns true before the manager is initialized, so early events still reach the buffer in
     * sendEvent; after initialization it follows shouldTrace.
     */
    private static boolean checkIsAutoTrace() {
        return !(TraceManager.getInstance().isInitialized() && !TraceManager.getInstance().shouldTrace());
    }

    private static boolean checkFragment(android.app.Fragment fragment) {
        return true;
    }

    public static void longClick(View view) {
        getViewIdAndWrapEvent(view, false);
    }

    public static void itemClick(Object target, AdapterView view, View item, int position, long id) {
        getViewIdAndWrapEvent(item, false);
    }

    public static void itemSelected(Object target, AdapterView view, View item, int position, long id) {
        itemClick(target, view, item, position, id);
    }

    public static void childClick(Object target, ExpandableListView view, View child, int groupPosition,
                                  int childPosition, long id) {
    }

    public static void groupClick(Object target, ExpandableListView view, View group, int groupPosition,
                                  long id) {
    }

    /**
     * The group passes the id of the newly checked button; when no button is found for it, nothing
     * is recorded. The event is held for merging when the button is not checked, is not on screen
     * or has its own click listener; otherwise it is sent at once, subject to the repeat filter.
     */
    public static void checkedChanged(Object target, RadioGroup group, int checkedId) {
        CompoundButton view = (CompoundButton) group.findViewById(checkedId);
        if (view != null) {
            if (!view.isChecked() || !view.getGlobalVisibleRect(new Rect()) || view.hasOnClickListeners()) {
                getViewIdAndWrapEvent(view, true);
            } else {
                getViewIdAndWrapEvent(view, false);
            }
        }
    }

    /**
     * Same rule as the RadioGroup overload. A button with a click listener gets a later click
     * event that merges with the held one, because CompoundButton toggles its state before running
     * the click listener.
     */
    public static void checkedChanged(Object target, CompoundButton view, boolean isChecked) {
        if (!isChecked || !view.getGlobalVisibleRect(new Rect()) || view.hasOnClickListeners()) {
            getViewIdAndWrapEvent(view, true);
        } else {
            getViewIdAndWrapEvent(view, false);
        }
    }

    /**
     * Records where the drag began; only the latest bar is remembered, so starting a drag on a
     * second bar replaces the first.
     */
    public static void startTrackingTouch(SeekBar seekBar) {
        seekBarStartValue = seekBar.getProgress();
        wSeekBar = new WeakReference<>(seekBar);
    }

    /**
     * The event is only built when the drag started on this same bar, which keeps a stop without a
     * matching start from reporting stale values.
     */
    public static void stopTrackingTouch(SeekBar seekBar) {
        if (wSeekBar != null && wSeekBar.get() == seekBar) {
            seekBarStopValue = seekBar.getProgress();
            wSeekBar = null;
            getViewIdAndWrapEvent(seekBar, false);
        }
    }

    public static void stopTrackingTouch(Object target, SeekBar seekBar) {
    }

    public static void ratingChanged(Object target, RatingBar ratingBar, float change, boolean isChanged) {
    }

    /**
     * Returns the resolved view id, or null when the view is null, the click is a repeat or
     * building the event fails. A true checkRepeat skips the repeat filter and tells wrapEvent to
     * hold the event instead of sending it.
     */
    private static String getViewIdAndWrapEvent(View view, boolean checkRepeat) {
        if (view == null) return null;
        if (!checkRepeat && checkIfRepeat(view)) return null;
        Map<String, String> logTag = CommonUtils.getLogTag(view);
        if (logTag != null) {
            Map<String, String> paramsMap = new HashMap<>();
            for (Map.Entry<String, String> en : logTag.entrySet()) {
                paramsMap.put(en.getKey(), en.getValue());
            }
            paramsMap.put("step", "getId" + String.valueOf(checkIsAutoTrace()));
            paramsMap.put("time", ServerTimeSync.getServerTime() + "");
            TraceManager.getInstance().logEvent("clickEvent", "click", paramsMap);
        }
        // Start and stop values are attached only when both are present, then reset, so one drag
        // is reported once.
        SpecialProperty spData = new SpecialProperty();
        if (view instanceof SeekBar) {
            if (seekBarStopValue != null && seekBarStartValue != null) {
                spData.dragStartValue = seekBarStartValue + "";
                spData.dragStopValue = seekBarStopValue + "";
                seekBarStartValue = null;
                seekBarStopValue = null;
            }
        }
        // Views without a positive id (View.NO_ID is -1) keep an empty id. Ids that are not
        // resource entries make getResourceEntryName throw, and the exception is caught so the
        // event is still built.
        String viewId = "";
        try {
            if (view.getId() > 0) {
                viewId = view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ViewProperty viewProperty = CommonUtils.getViewProperty(view, viewId, spData);
            // Views inside a dialog are reported as event type 3, all others as type 0.
            if (!viewProperty.isDialog) {
                wrapEvent(view, viewProperty, spData, 0, null, null, checkRepeat);
            } else {
                wrapEvent(view, viewProperty, spData, 3, null, null, checkRepeat);
            }
            return viewProperty.viewId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registration is non-recursive (false), so only fragments of this manager, not their
     * children, reach the callbacks.
     */
    @After("call(public void show(android.support.v4.app.FragmentManager,String)) && target(android.support.v4.app.DialogFragment)")
    public void afterDFShow(JoinPoint point){

        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof DialogFragment && point.getArgs()[0] instanceof FragmentManager){
            FragmentManager fa = (FragmentManager) point.getArgs()[0];
            fa.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        }
    }

    @After("call(public void showNow(android.support.v4.app.FragmentManager,String)) && target(android.support.v4.app.DialogFragment)")
    public void afterDFShowNow(JoinPoint point){

        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof DialogFragment && point.getArgs()[0] instanceof FragmentManager){
            FragmentManager fa = (FragmentManager) point.getArgs()[0];
            fa.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        }
    }

    /**
     * This overload receives a transaction rather than a manager, so the fragment's own manager is
     * used; when it is null at this point, nothing is registered.
     */
    @After("call(public int show(android.support.v4.app.FragmentTransaction,String)) && target(android.support.v4.app.DialogFragment)")
    public void afterDFShowT(JoinPoint point){

        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof DialogFragment){
            DialogFragment dialogFragment = (DialogFragment) point.getTarget();
            if (dialogFragment.getFragmentManager() != null) {
                android.support.v4.app.FragmentManager fa = dialogFragment.getFragmentManager();
                fa.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
            }
        }
    }

    /**
     * The within clause excludes show calls made from support-library code, so dialogs shown by
     * that code are not handled here.
     */
    @After("call(public void show()) && target(android.app.Dialog) && !within(android.support..*)")
    public void afterDialogShow(JoinPoint point){
        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof Dialog){
            Dialog dialog = (Dialog) point.getTarget();
            Window window = dialog.getWindow();
            if (window == null) return;
            View rootView = window.getDecorView();
            // The class name is stored on the decor view under trace_id_key_pop_class_name so code
            // that walks the view tree can find which dialog a view belongs to.
            String className = getDialogClassName(dialog);
            if (rootView != null) {
                rootView.setTag(TraceIds.trace_id_key_pop_class_name, className);
            }
            createDialogShowEvent(dialog, rootView, className);
        }
    }

    /**
     * The tag goes on the content view's root view, which is the popup's window root once it is
     * shown. When the content view is null, createDialogShowEvent receives null and schedules
     * nothing.
     */
    @After("call(public void showAsDropDown(android.view.View)) && target(android.widget.PopupWindow)")
    public void afterShowAsDrop1Args(JoinPoint point){
        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof PopupWindow){
            PopupWindow dialog = (PopupWindow) point.getTarget();
            View v = dialog.getContentView();
            String className = getDialogClassName(dialog);
            if (v != null) {
                v = v.getRootView();
                v.setTag(TraceIds.trace_id_key_pop_class_name, className);
            }
            createDialogShowEvent(dialog, v, className);
        }
    }

    @After("call(public void showAsDropDown(android.view.View,int,int)) && target(android.widget.PopupWindow)")
    public void popShowAsDrop(JoinPoint point){
        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof PopupWindow){
            PopupWindow dialog = (PopupWindow) point.getTarget();
            View v = dialog.getContentView();
            String className = getDialogClassName(dialog);
            if (v != null) {
                v = v.getRootView();
                v.setTag(TraceIds.trace_id_key_pop_class_name, className);
            }
            createDialogShowEvent(dialog, v, className);
        }
    }

    @After("call(public void showAsDropDown(android.view.View,int,int,int)) && target(android.widget.PopupWindow)")
    public void popShowAsDrop4Args(JoinPoint point){
        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof PopupWindow){
            PopupWindow dialog = (PopupWindow) point.getTarget();
            View v = dialog.getContentView();
            String className = getDialogClassName(dialog);
            if (v != null) {
                v = v.getRootView();
                v.setTag(TraceIds.trace_id_key_pop_class_name, className);
            }
            createDialogShowEvent(dialog, v, className);
        }
    }

    @After("call(void showAtLocation(android.view.View,int,int,int)) && target(android.widget.PopupWindow)")
    public void afterShowAtLocation(JoinPoint point){
        TraceLog.debug(TAG," " + point.toShortString() + "  "+ point.getTarget());
        if( point.getTarget() instanceof PopupWindow){
            PopupWindow dialog = (PopupWindow) point.getTarget();
            View v = dialog.getContentView();
            String className = getDialogClassName(dialog);
            if (v != null) {
                v = v.getRootView();
                v.setTag(TraceIds.trace_id_key_pop_class_name, className);
            }
            createDialogShowEvent(dialog, v, className);
        }
    }



    /**
     * Only a Fragment yields arguments, fragment id, page tag and data provider; any other object,
     * such as the paused Activity, is reported with its page id and class name alone. The call
     * matches createPageShowEvent except for the final argument, 1 here and 0 there, and a
     * provider returning null data is not attached.
     */
    private static void createPageHideEvent(Object proxy){
        if (proxy == null) return;
        String classFullName = proxy.getClass().getCanonicalName();
        View rootView = null;
        String pageTag = null;
        AutoTraceHelper.IDataProvider dataProvider = null;
        Bundle bd = null;
        String fId = null;
        if (proxy instanceof Fragment) {
            bd = ((Fragment) proxy).getArguments();
            fId = CommonUtils.getFragmentId((Fragment) proxy);
            rootView = ((Fragment) proxy).getView();
            pageTag = CommonUtils.getPageTag(rootView);
            dataProvider = CommonUtils.getPageDataProvider(rootView);
        }

        Event pageShow = Event.createPageEvent(CommonUtils.getPageId(proxy), bd, classFullName,
                pageTag, fId, getFragmentSP(rootView), 1, getSeq(), 1);
        if (dataProvider != null) {
            Object props = dataProvider.getData();
            if (props != null) {
                pageShow.setPageAppendData(props);
            }
        }
        sendEvent(pageShow);
        TraceLog.info(TAG + "页面曝光：", pageShow.exposureEvent.toString());

    }
    //----------------开始收集页面曝光数据-------------
    private static void createPageShowEvent(@NonNull Object proxy) {
        String canonicalName = proxy.getClass().getCanonicalName();
        TraceLog.info(TAG, "createPageShow------- \npageName: " + canonicalName);
        View rootView = null;
        String pageTag = null;
        Bundle bd = null;
        AutoTraceHelper.IDataProvider dataProvider = null;
        String fId = null;
        if (proxy instanceof Fragment) {
            bd = ((Fragment) proxy).getArguments();
            fId = CommonUtils.getFragmentId((Fragment) proxy);
            rootView = ((Fragment) proxy).getView();
            pageTag = CommonUtils.getPageTag(rootView);
            dataProvider = CommonUtils.getPageDataProvider(rootView);
        } else if (proxy instanceof Activity) {
            Activity proxyActivity = (Activity)proxy;
            dataProvider = CommonUtils.getDecorDataProvider(proxyActivity.getWindow().getDecorView());
            if (proxyActivity.getIntent() != null) {
                bd = proxyActivity.getIntent().getExtras();
            }
        }

        Event pageShow = Event.createPageEvent(CommonUtils.getPageId(proxy), bd, canonicalName,
                pageTag, fId, getFragmentSP(rootView), 1, getSeq(),0);

        // When the provider has no data yet, the provider itself is attached to the event, so the
        // data can be read from it later instead of being lost.
        if (dataProvider != null) {
            Object props = dataProvider.getData();
            if (props != null) {
                pageShow.setPageAppendData(props);
            } else {
                pageShow.setDataProvider(dataProvider);
            }
        }
        sendEvent(pageShow);
    }

    /**
     * Walks up the parents and stops at the first ViewPager ancestor, recording its current item:
     * a page view in a pager showing item 2 gets vpIndex "2". Without a ViewPager ancestor vpIndex
     * is left unset.
     */
    private static SpecialProperty getFragmentSP(View rootView) {
        SpecialProperty sp = new SpecialProperty();
        if (rootView == null) {
            return sp;
        }
        View v = rootView;
        while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                sp.vpIndex = pager.getCurrentItem() + "";
                break;
            }
            v = (View) v.getParent();
        }
        return sp;
    }

    /**
     * Returns false as soon as any ancestor fragment is hidden or not visible to the user; a
     * fragment with no parent counts as visible.
     */
    private static boolean isParentFraVisible(Fragment proxy) {
        boolean isParentVisible = true;
        Fragment parentFra = proxy.getParentFragment();
        while (parentFra != null) {
            if (parentFra.isHidden() || !parentFra.getUserVisibleHint()) {
                isParentVisible = false;
                break;
            }
            parentFra = parentFra.getParentFragment();
        }
        return isParentVisible;
    }

    private static String getResourceEntryName(Context context, int resourceId) {
        String resourceEntryName = "";
        try {
            resourceEntryName = context.getResources().getResourceEntryName(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceEntryName;
    }

    private static void realHidden(Fragment proxy) {
        if (!checkIsAutoTrace()) {
            return;
        }
        createPageHideEvent(proxy);
    }

    /**
     * Clears the per-page caches keyed by class name and page id so a later instance of the same
     * page starts fresh; unlike onFragmentDestroy it does not call removeByValue.
     */
    public static void onFragmentDetach(Object proxy) {
        if (proxy == null) return;
        Event.removeSrcModule(proxy.getClass().getCanonicalName());
        Event.removePageShowInfo(CommonUtils.getPageId(proxy));
        ScrollViewTraceManager.removeTraced(proxy);
    }

    public static void onActivityDestroy(Object proxy) {
        if (proxy == null) return;
        Event.removeSrcModule(proxy.getClass().getCanonicalName());
        Event.removePageShowInfo(CommonUtils.getPageId(proxy));
        ScrollViewTraceManager.removeTraced(proxy);
        ScrollViewTraceManager.removeByValue(proxy);
    }

    public static void onActivityPause(Activity activity) {
        createPageHideEvent(activity);
    }

    /**
     * With sampling on, a check message replaces the page show event; onPageShow runs in both
     * cases.
     */
    public static void onActivityResume(Activity activity) {
        TraceManager manager = TraceManager.getInstance();
        if (manager != null
                && manager.isSampled()) {
            sendCheckEvent(activity.getClass().getCanonicalName());
        } else {
            createPageShowEvent(activity);
        }
        onPageShow(activity);
    }
    public static void onFragmentDestroy(Object proxy) {
        if (proxy == null) return;
        Event.removeSrcModule(proxy.getClass().getCanonicalName());
        Event.removePageShowInfo(CommonUtils.getPageId(proxy));
        ScrollViewTraceManager.removeTraced(proxy);
        ScrollViewTraceManager.removeByValue(proxy);
    }

    public static void onFragmentHiddenChanged(Object proxy, boolean hidden) {
        if(!(proxy instanceof Fragment)) return;
        Fragment fragment = (Fragment) proxy;
        if (!hidden) {
            realVisible(fragment);
        } else {
            realHidden(fragment);
        }
    }

    /**
     * Hidden fragments and fragments under a hidden parent are skipped here; realVisible then also
     * requires the user-visible hint and the resumed state.
     */
    public static void onFragmentResume(Object proxy) {
        if(!(proxy instanceof Fragment)) return;
        Fragment fragment = (Fragment) proxy;
        if (!fragment.isHidden() && isParentFraVisible(fragment)) {
            realVisible(fragment);
        }
    }

    /**
     * A hide event is only produced when the fragment was showing, so a fragment already hidden or
     * off screen in a pager does not report a second hide.
     */
    public static void onFragmentPause(Object proxy) {
        if(!(proxy instanceof Fragment)) return;
        Fragment fragment = (Fragment) proxy;
        //从visible到hidden
        if (fragment.getUserVisibleHint() && !fragment.isHidden()) {
            realHidden(fragment);
        }
    }

    /**
     * Pager adapters toggle this hint as pages change, so each change becomes a show or hide
     * event.
     */
    public static void setFragmentUserVisibleHint(Object proxy, boolean isVisibleToUser) {
        if(!(proxy instanceof Fragment)) return;
        Fragment fragment = (Fragment) proxy;
        if (isVisibleToUser) {
            realVisible(fragment);
        } else {
            realHidden(fragment);
        }
    }

    /**
     * An empty or null title leaves any existing title tag untouched.
     */
    public static void setFragmentTitle(View view, String title) {
        if (view == null || TextUtils.isEmpty(title)) { return; }
        view.setTag(TraceIds.trace_record_fragment_title, title == null ? "" : title);
    }


    public static void initScreenValue(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics dm = resources.getDisplayMetrics();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        }
    }

    /**
     * The fragment must be visible to the user, resumed and under visible parents; e.g. a resumed
     * fragment whose parent is hidden produces nothing. With sampling on, a check message is sent
     * instead of the page show and no page check is posted.
     */
    private static void realVisible(Fragment proxy) {
        if (!checkIsAutoTrace()) {
            return;
        }

        boolean isNewItem = (proxy.getUserVisibleHint() && proxy.isResumed()
                && isParentFraVisible(proxy));
        if (isNewItem) {
            TraceManager manager = TraceManager.getInstance();
            if (manager != null
                    && manager.isSampled()) {
                sendCheckEvent(proxy.getClass().getCanonicalName());
            } else {
                createPageShowEvent(proxy);
                ScrollViewTraceManager.postPageCheck(proxy);
            }
            onPageShow(proxy);
        }
    }


    /**
     * Descends through first children until a group has more than currentPos children. For tab 3
     * under a wrapper with one child holding five tabs, the wrapper (1 child) is skipped and the
     * inner group gives child 3. A group with no children stops the loop, and getChildAt then
     * returns null.
     */
    public static void onTabScroll(HorizontalScrollView hs, int currentPos) {
        if (hs.getChildCount() == 0) {
            return;
        }
        //获取可视ViewGroup，适应Tab布局的结构
        ViewGroup tabGroup;
        View tabContainer = hs.getChildAt(0);
        if (!(tabContainer instanceof ViewGroup)) {
            return;
        }
        tabGroup = (ViewGroup) tabContainer;
        while (tabGroup != null && tabGroup.getChildCount() > 0 && tabGroup.getChildCount() <= currentPos) {
            tabGroup = tabGroup.getChildAt(0) instanceof ViewGroup ? (ViewGroup) tabGroup.getChildAt(0) : null;
        }
        if(tabGroup == null){
            return;
        }
        View tabItem = tabGroup.getChildAt(currentPos);
        if(tabItem == null) {
            return;
        }

        // A non-clickable tab is searched breadth first, and only its first clickable descendant
        // is reported, so a tab yields at most one event.
        if(CommonUtils.isClickableView(tabItem)){
            getViewIdAndWrapEvent(tabItem, false);
        } else if(tabItem instanceof ViewGroup){
            ViewGroup vg = (ViewGroup) tabItem;
            Queue<View> traverseList = new LinkedList<>();
            CommonUtils.addChildren(traverseList, vg);
            View tempV = null;
            while ((tempV = traverseList.poll()) != null){
                if(CommonUtils.isClickableView(tempV)){
                    getViewIdAndWrapEvent(tempV, false);
                    break;
                }
                CommonUtils.addChildren(traverseList, tempV);
            }
        }
    }

    /**
     * Nothing is tagged unless every argument is present and the layout id is positive. The tags
     * mark the view as a page root and record its layout name, page class and, for fragments,
     * fragment id.
     */
    public static void setBuryPageAndLayoutTag(Object page, Context context, View layoutView, int layoutId) {
        if (page != null && context != null && layoutView != null && layoutId > 0) {
            String layoutIdName = getResourceEntryName(context, layoutId);
            //layout的名字
            layoutView.setTag(TraceIds.trace_record_layout_file_id, layoutIdName);
            //是页面rootView
            layoutView.setTag(TraceIds.trace_mark_view_is_page_root_view, true);
            //当前页面的类名
            layoutView.setTag(TraceIds.trace_record_page_class_current, page.getClass().getCanonicalName());
            //当前页面是fragment，记录fragmentId
            if (page instanceof Fragment) {
                String fId = CommonUtils.getFragmentId((Fragment) page);
                layoutView.setTag(TraceIds.trace_record_fragment_id, fId == null ? "" : fId);
            }
        }
    }

    private static void removeExitEvent(String className) {
        if (debounces == null) return;
        try {
            debounces.remove(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isRepeatEvent(String className, int kind) {
        if (debounces == null) return false;
        try {
            Debounce debounce = debounces.get(className);
            return debounce != null && debounce.key.equals(className)
                    && debounce.kind == kind;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void createAndCacheADebounce(String className, int kind) {
        try {
            Debounce debounce = new Debounce(className, kind);
            if (debounces == null) debounces = new LruCache<>(10);
            debounces.put(className, debounce);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message code 16 carries the page class name to the work handler; it is dropped when no work
     * handler exists.
     */
    private static void sendCheckEvent(String fullCanonicalName) {
        TraceManager manager = TraceManager.getInstance();
        if(manager.getWorkHandler() != null){
            manager.getWorkHandler().sendMessage(manager.getWorkHandler().obtainMessage(16, fullCanonicalName));
        }
    }

    /**
     * The show time is recorded under the class's binary name from getName, which differs from the
     * canonical name used elsewhere for nested classes. The trace callback receives code 5 only
     * for Fragment pages.
     */
    private static void onPageShow(Object pageObject){
        if(pageObject == null){
            return;
        }
        if(TraceManager.getInstance().getTraceConfig() != null) {
            PageTimeRecorder pageTimeRecorder = TraceManager.getInstance().getTraceConfig().getPageTimeRecorder();
            if (pageTimeRecorder != null) {
                pageTimeRecorder.recordPageShow(ServerTimeSync.getServerTime(), pageObject.getClass().getName());
            }
        }

        if(TraceManager.getInstance().getTraceCallback() != null){
            if(pageObject instanceof Fragment){
                TraceManager.getInstance().getTraceCallback().onTraceEvent(5, pageObject);
            }

        }
    }

    /**
     * Returns the view id when an event is built, and null when tracing is off, no trace handler
     * exists, the type is not 0, 2 or 3, or building throws. Tracing is gated on shouldTrace
     * directly rather than checkIsAutoTrace.
     */
    static String wrapEvent(View arg, ViewProperty viewProperty, SpecialProperty spData, int eventType, String pageTag,
                            String fragmentId, boolean delayEvent) {
        TraceManager manager = TraceManager.getInstance();
        if (!manager.shouldTrace()) {
            return null;
        }

        if (manager.getTraceHandler() != null) {
            try {
                Object bindCache = CommonUtils.getBindData(arg);
                Event event = null;
                if (eventType == 0) {
                    // Merges with the held event for the same view: its client time, sequence
                    // number and page data are kept, so the two reports become one event.
                    if (puppetEvent != null && puppetEvent.viewRef.get() == arg) {
                        event = Event.createViewEvent(puppetEvent.event.getClientTime(), viewProperty.pageName, viewProperty.viewId, viewProperty.viewPath,
                                viewProperty.viewIndex, bindCache, spData, eventType, puppetEvent.event.getSeq());
                        event.setPageDataObj(puppetEvent.event.getPageDataObj());
                        event.setPageAppendData(puppetEvent.event.getPageAppendData());
                        event.setCurrPage(puppetEvent.event.getCurrPage());
                        puppetEvent = null;
                    } else {
                        // A fresh event gets client time 0 and a new sequence number, unlike the
                        // merged path, which copies both from the held event.
                        event = Event.createViewEvent(0, viewProperty.pageName, viewProperty.viewId, viewProperty.viewPath,
                                viewProperty.viewIndex, bindCache, spData, eventType, getSeq());
                        if (viewProperty.dataProvider != null) {
                            Object props = viewProperty.dataProvider.getData();
                            if (props != null) {
                                event.setPageAppendData(props);
                            }
                        }
                    }
                } else if (eventType == 2) {
                    event = Event.createScrollEvent(pageTag, viewProperty.viewId, viewProperty.viewPath, viewProperty.viewIndex,
                            fragmentId, bindCache, spData, eventType, getSeq());
                } else if (eventType == 3) {
                    event = Event.createDialogTraceEvent(viewProperty.pageName, viewProperty.viewId, bindCache, spData, eventType, getSeq());
                    if (viewProperty.dialogData != null) {
                        event.setDialogData(viewProperty.dialogData);
                    }
                }
                if (event == null) return null;

                // The view's log tags ride along on the event, so sendEvent can log the send step
                // for tagged views.
                if (CommonUtils.getLogTag(arg) != null) {
                    event.logTag = CommonUtils.getLogTag(arg);
                }

                // 暂存事件，待同一View的下一次点击事件合并后再发送
                if(delayEvent){
                    // A new held event replaces any earlier one that was never merged, so that
                    // earlier event is never sent.
                    puppetEvent = new PuppetEvent(arg, event);
                } else {
                    sendEvent(event);
                }

                return viewProperty.viewId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
