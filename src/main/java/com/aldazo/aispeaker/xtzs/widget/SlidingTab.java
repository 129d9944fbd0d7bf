package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The titles of a ViewPager's pages in a row that scrolls sideways; a tap on a title turns to its
 * page (SlidingTabClickListener). Nothing in the app places one, so it holds only what its click
 * listener calls.
 */
public class SlidingTab extends HorizontalScrollView {
    ViewPager viewPager;
    final LinearLayout tabContainer;
    OnTabReselectedListener tabReselectedListener;

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    public SlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer = new LinearLayout(context);
        addView(tabContainer);
    }

    /** The title of the page being left loses its selection. */
    static void deselectTab(SlidingTab tab, View leftTab) {
        leftTab.setSelected(false);
    }
}
