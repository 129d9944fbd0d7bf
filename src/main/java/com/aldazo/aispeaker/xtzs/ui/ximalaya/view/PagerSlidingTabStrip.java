/*
 * Tab bar for a ViewPager: one inflated TextView per page, placed in a horizontal LinearLayout
 * inside this scroll view. setViewPager must come before notifyDataSetChanged, which reads the
 * pager's adapter to rebuild the tabs. A page-change listener keeps the selected tab in step with
 * the pager's current item.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

/**
 * ViewPager 的 tab 栏：每页一个标题，选中的高亮，点击翻到该页
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    ViewPager pager;
    OnTabClickListener onTabClickListener;
    private final LinearLayout tabsContainer;

    public interface OnTabClickListener {
        void onTabClick();
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection();
            }
        });
        // Builds tabs for the pages the adapter already has.
        notifyDataSetChanged();
    }

    /**
     * 按 ViewPager 的页重建 tab
     */
    public void notifyDataSetChanged() {
        // Old tabs are dropped so the tab count always matches the adapter's page count.
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_content_tab, tabsContainer, false);
            tab.setText(pager.getAdapter().getPageTitle(i));
            // Each listener keeps the page index i of its own tab.
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab);
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Only the tab whose index equals the current item is selected; all others are
            // cleared.
            tabsContainer.getChildAt(i).setSelected(i == pager.getCurrentItem());
        }
    }
}
