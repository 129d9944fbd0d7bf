/*
 * Resizes an activity's content root when the on-screen keyboard takes up space. attach builds an
 * adjuster that listens to global layout on the first child of android.R.id.content. It stores
 * that adjuster in a static map keyed by a weak reference to the activity, and detach restores the
 * height and removes the listener. onGlobalLayout records the first positive height, then
 * adjustLayout compares the visible window frame with it to choose a keyboard-up or keyboard-down
 * height. attach and detach are meant to be paired for each activity.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.lifecycle.BaseAppLike;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 软键盘弹出时调整Activity内容区的高度，防止键盘覆盖输入框
 */
public
class SoftKeyboardAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 当前activity根容器view
     */
    private View contentView;
    /**
     * 容器的ViewGroup布局参数
     */
    private FrameLayout.LayoutParams contentParams;
    /**
     * 初始的view的高
     */
    private int initialHeight;
    /**
     * 最后一次显示的高度
     */
    private int lastVisibleHeight;
    /**
     * view原始高度
     */
    private int originalHeight;

    /**
     * 已适配的activity的引用及其对应的监听
     */
    private static Map<WeakReference<Activity>, SoftKeyboardAdjuster> listeners;

    static {
        AppMethodBeat.i(84354);
        listeners = new HashMap<>();
        AppMethodBeat.o(84354);
    }

    private
    SoftKeyboardAdjuster(Activity activity) {
        AppMethodBeat.i(84346);
        // Expects the content frame to have at least one child whose layout params are
        // FrameLayout.LayoutParams. Otherwise the calls below throw NullPointerException or
        // ClassCastException.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentView.getViewTreeObserver() != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Saved so restoreLayout can put back the height as it was before any adjustment.
        originalHeight = contentParams.height;
        AppMethodBeat.o(84346);
    }

    /**
     * 在初始化View布局的Activity中调用,防止键盘覆盖输入框
     *
     * @param activity 需要适配的activity
     */
    public static
    void attach(@NonNull Activity activity) {
        AppMethodBeat.i(84334);
        SoftKeyboardAdjuster softKeyboardAdjuster = new SoftKeyboardAdjuster(activity);
        // WeakReference compares by identity, so every attach adds a new key. Attaching one
        // activity twice stores two adjusters, and detach removes only the first one it meets.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        listeners.put(activityWeakReference, softKeyboardAdjuster);
        AppMethodBeat.o(84334);
    }

    /**
     * 在activity的销毁方法中调用,防止内存泄漏
     *
     * @param activity 需要取消适配的activity
     */
    public static
    void detach(@NonNull Activity activity) {
        AppMethodBeat.i(84337);
        // Walks all entries and also drops any whose activity has been collected or whose adjuster
        // is null. It stops after the matching entry.
        Iterator<Map.Entry<WeakReference<Activity>, SoftKeyboardAdjuster>> iterator = listeners.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<WeakReference<Activity>, SoftKeyboardAdjuster> entry = iterator.next();
            WeakReference<Activity> activityWeakReference = entry.getKey();
            if (activityWeakReference == null || activityWeakReference.get() == null || entry.getValue() == null) {
                iterator.remove();
                continue;
            }
            // This is a reference comparison, so only the exact activity passed to attach matches.
            if (activityWeakReference.get() == activity) {
                entry.getValue().restoreLayout();
                iterator.remove();
                break;
            }
        }
        AppMethodBeat.o(84337);
    }

    /**
     * 还原contentview高度
     */
    private
    void restoreLayout() {
        AppMethodBeat.i(84352);
        if (contentView != null) {
            if (contentView.getViewTreeObserver() != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Nothing calls requestLayout here, so the restored height applies at the view's
                // next layout pass.
                contentParams.height = originalHeight;
            }
        }
        AppMethodBeat.o(84352);
    }

    @Override
    public
    void onGlobalLayout() {
        AppMethodBeat.i(84348);
        // initialHeight is taken once, from the first layout in which the view has a positive
        // height. Layouts before that are ignored.
        if (initialHeight <= 0) {
            initialHeight = contentView.getHeight();
        }
        if (initialHeight <= 0) {
            AppMethodBeat.o(84348);
            return;
        }
        adjustLayout();
        AppMethodBeat.o(84348);
    }

    /**
     * 获取内容page区域高度
     *
     * @return 当前可视区域
     */
    private
    int getVisibleHeight() {
        AppMethodBeat.i(84353);
        Rect r = new Rect();
        // The visible display frame shrinks when the keyboard covers part of the window, and
        // adjustLayout compares that change against initialHeight.
        contentView.getWindowVisibleDisplayFrame(r);
        int height = r.bottom - r.top;
        AppMethodBeat.o(84353);
        return height;
    }

    private
    void adjustLayout() {
        AppMethodBeat.i(84351);
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from re-entering this
        // adjustment endlessly through the next global layout callback.
        if (visibleHeight != lastVisibleHeight) {
            //如果可视高度比初始高度减少超过1/4,视为软键盘弹出
            if (initialHeight - visibleHeight > (initialHeight / 4)) {
                // The status bar height is read through the top activity from BaseAppLike, which
                // need not be the activity this adjuster was attached to.
                contentParams.height = visibleHeight
                        + com.ximalaya.ting.android.xdeviceframework.util.ScreenUtil.getStatusBarHeight(BaseAppLike.getTopActivity());
            } else {
                //软键盘消失了
                contentParams.height = initialHeight;
            }
            //主动重新计算可见区域的高度
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        AppMethodBeat.o(84351);
    }
}
