/*
 * ListView that grows to the full height of its content.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的列表: 高度随条目撑开, 不自己滚动
 */
public class SmartDeviceListView extends ListView {

    public SmartDeviceListView(Context context) {
        super(context);
    }

    public SmartDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring height as AT_MOST with a huge size makes ListView measure every row. The shift
        // by 2 keeps the size within the 30 bits that MeasureSpec allows for a size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
