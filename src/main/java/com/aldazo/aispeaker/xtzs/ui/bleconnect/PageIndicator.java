/*
 * Builds a row of equal dots, one per page, and marks one of them through the views' selected
 * state.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.aldazo.aispeaker.app.R;

/**
 * A row of dots under the speaker pictures; the dot of the picture shown is selected.
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // Old dots are removed first, so calling setCount again replaces the row instead of adding
        // to it.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.setup_indicator_dot);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot of margin on each side leaves a gap of one dot width between neighbouring
            // dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.setup_indicator_dot);
            addView(dot, params);
        }
        // The first dot is selected; with a count of 0, none is.
        select(0);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the dot at position ends up selected; a position outside 0 to count-1 leaves no
            // dot selected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
