/*
 * Draws page indicator dots. Each call to setSeleted discards the old dots and builds new ones, so
 * the caller repeats the call whenever the page count or the current page changes.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The page dots under a pager: one dot per page, the selected one highlighted.
 */
public class TabLinearLayout extends LinearLayout {

    public TabLinearLayout(Context context) {
        this(context, null);
    }

    public TabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots with the one at index selected.
     */
    public void setSeleted(int count, int index) {
        // Clearing first keeps the dots of earlier calls from piling up.
        removeAllViews();
        // Converts 6 dp to pixels; at density 3 that gives 18 px per dot and a 9 px margin on each
        // side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // A count of 0 or less leaves the row empty. An index outside 0..count-1 highlights no
        // dot.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? Color.rgb(0x4F, 0x94, 0xFF) : Color.rgb(0xD8, 0xD8, 0xD8));
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot of margin on each side leaves neighbouring dots one dot-width apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
            dot.setSelected(i == index);
        }
    }
}
