/*
 * Swipe-menu list that adds only the two standard view constructors and passes both straight to
 * SwipeMenuRecyclerView, changing no behavior itself.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.evlavo.swipe.SwipeMenuRecyclerView;

/**
 * 闹钟列表: 放在下拉刷新里的侧滑菜单列表, 高度随内容
 */
public class FixedSwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public FixedSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public FixedSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
