/*
 * Builds the album detail header, with two tabs and a sort toggle, from a layout. The inflate call
 * runs through LayoutInflaterAspect's around advice so the aspect sees it. Each view's clicks go
 * to a separate listener class that holds this indicator. refreshTab keeps the selected tab, the
 * sort button's visibility and its label in step with currentTab and the sort tag, and the host
 * receives events through IndicatorListener.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.LayoutInflaterAspect;

/**
 * 专辑详情的 tab：0 简介、1 节目，以及节目的正序/倒序切换（sortView 的 tag 为 "asc" 或 "desc"）
 */
public class AlbumViewPagerIndicator extends LinearLayout {
    /**
     * Describes the inflate call site once per class, so each construction only has to build a
     * join point from it.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    View sortView;
    int currentTab;
    IndicatorListener indicatorListener;
    /**
     * Indexed by tab number, so refreshTab can compare each index with the selected tab.
     */
    private final TextView[] tabViews = new TextView[2];

    static {
        Factory factory = new Factory("AlbumViewPagerIndicator.java", AlbumViewPagerIndicator.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 110);
    }

    public interface IndicatorListener {
        void onTabClick(View view, int tab);

        void onSortChanged(String sort);
    }

    public AlbumViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // The join point records the inflater as the target, with the layout, this as root,
            // and true as arguments. The state array repeats these in the same order as
            // inflateAroundBody's parameters, with the join point last.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.view_album_indicator), this, Conversions.booleanObject(true)});
            Object[] state = {this, inflater, Conversions.intObject(R.layout.view_album_indicator), this,
                    Conversions.booleanObject(true), joinPoint};
            // attachToRoot is true, so the inflated views become children of this layout. The
            // findViewById calls below depend on this step running first.
            LayoutInflaterAspect.aspectOf().aroundInflate(new AlbumIndicatorViewClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // rethrow throws any Throwable unchecked, so an exception from the advice propagates
            // as it is instead of being wrapped.
            throw rethrow(throwable);
        }
        tabViews[0] = findViewById(R.id.tv_tab_intro);
        tabViews[1] = findViewById(R.id.tv_tab_tracks);
        sortView = findViewById(R.id.tv_sort);
        // Sorting starts ascending. refreshTab reads this tag to choose the label, so the tag must
        // be set before that call.
        sortView.setTag("asc");
        tabViews[0].setOnClickListener(new AlbumTabClickListener(this));
        tabViews[1].setOnClickListener(new AlbumTabSecondClickListener(this));
        sortView.setOnClickListener(new AlbumSortClickListener(this));
        // Starts on the tracks tab, which also shows the sort button.
        refreshTab(1);
    }

    /**
     * Performs the real inflate once the advice proceeds; the indicator and join point arguments
     * are not read here.
     */
    static final View inflateAroundBody(AlbumViewPagerIndicator indicator, LayoutInflater inflater, int resource,
                                        ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public void setIndicatorListener(IndicatorListener listener) {
        indicatorListener = listener;
    }

    /**
     * 选中 tab；节目 tab 才显示排序
     */
    public void refreshTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        // Only tab 1 shows the sort button. Tab 5, for example, selects no tab and hides the
        // button. The label is then set from the tag, so it stays current even while hidden.
        sortView.setVisibility(tab == 1 ? VISIBLE : GONE);
        ((TextView) sortView).setText("asc".equals(sortView.getTag()) ? R.string.album_sort_asc : R.string.album_sort_desc);
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be thrown without
     * being declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
