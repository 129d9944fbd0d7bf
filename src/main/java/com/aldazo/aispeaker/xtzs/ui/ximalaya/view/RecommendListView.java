/*
 * ListView that always measures itself tall enough for all of its rows, for use inside another
 * scrolling container.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在可滚动页面里的列表：展开全部行，不自己滚动
 */
public class RecommendListView extends ListView {

    public RecommendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST size of Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec and is
        // large enough that ListView adds up every row's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
