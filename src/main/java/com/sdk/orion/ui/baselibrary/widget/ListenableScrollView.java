/*
 * A ScrollView that reports every scroll-position change to one optional listener set with
 * setOnScrollListener; setting a new listener replaces the old one, and passing null stops
 * reporting.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

    private OnScrollListener mScrollListener;

    public ListenableScrollView(Context context) {
        super(context);
    }

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass handling. l and t are the new horizontal and vertical offsets;
        // oldl and oldt are the previous ones.
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }


    public interface OnScrollListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
