/*
 * Shows every adapter item as a child view in one horizontal row and scrolls the row by dragging.
 * setAdapter and data changes go through reset, which zeroes scrollOffset and sets dataChanged so
 * that the next onLayout rebuilds all children from the adapter. Each onLayout then places the
 * children left to right, shifted by -scrollOffset, and recomputes maxScrollOffset. The gesture
 * listener clamps scrollOffset to 0..maxScrollOffset and requests a new layout, so scrolling is
 * only a re-layout and no views are recycled. A confirmed single tap is matched to a child by its
 * hit rectangle and reported through performItemClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向排列、左右拖动的列表，点击一项时通知 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    boolean dataChanged;
    boolean lowDataNotified;
    GestureDetector gestureDetector;
    private ListAdapter adapter;
    private int scrollOffset;
    private int maxScrollOffset;
    private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the down event as
                // consumed.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // reveals items further right; e.g. with max 300, offset 250 and distance 80 the
                // sum is 330, clamped to 300.
                scrollOffset = Math.max(0, Math.min(maxScrollOffset, scrollOffset + (int) distanceX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).getHitRect(rect);
                    // Hit rects are in this view's coordinates, the same as the event's, and child
                    // index i equals the adapter position because onLayout adds one child per item
                    // in order from 0.
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(getChildAt(i), i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first so that adapter no longer triggers resets on
        // this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
        post(new HorizontalListViewLayoutRunnable(this));
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    void reset() {
        scrollOffset = 0;
        // Makes onLayout discard the children and ask the adapter for fresh views.
        dataChanged = true;
        requestLayout();
    }

    /**
     * 数据变了以后，上一次按下的位置不再对应同一项
     */
    void resetTouchState() {
        setPressed(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured only in onLayout, so on the first pass there are none and the
        // height from super stays.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // Under EXACTLY the parent's height wins; otherwise the view takes the height of its
        // tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && height > 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            // Every child is removed, and a new view is requested for each position with a null
            // convertView.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
                // Width is unbounded so each item keeps its natural width; height is capped at
                // this view's height.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            }
        }
        // Children start at -scrollOffset, so an offset of 120 puts the first item's left edge 120
        // px off screen.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x is now total width minus scrollOffset, so this is total width minus view width: three
        // 200 px children in a 500 px view give 600 - 500 = 100, and content narrower than the
        // view gives 0.
        maxScrollOffset = Math.max(0, x + scrollOffset - (right - left));
    }
}
