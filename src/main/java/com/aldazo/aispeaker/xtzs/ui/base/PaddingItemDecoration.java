/*
 * Item decoration that adds a fixed gap after every item except the last in a RecyclerView using a
 * LinearLayoutManager. The gap is read from a dimension resource once, in the constructor.
 * getItemOffsets puts the gap on the right edge for horizontal lists and on the bottom edge
 * otherwise.
 */
package com.aldazo.aispeaker.xtzs.ui.base;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int paddingPx;

    public PaddingItemDecoration(Activity activity, int id) {
        AppMethodBeat.i(100939);
        // getDimension returns pixels as a float, and the cast truncates it; for example, 8.75 px
        // becomes 8.
        paddingPx = (int) activity.getApplication().getResources().getDimension(id);
        AppMethodBeat.o(100939);
    }

    private static int getLinearOrientation(RecyclerView parent) {
        AppMethodBeat.i(100945);
        // GridLayoutManager extends LinearLayoutManager, so it passes this check; any other layout
        // manager gets an IllegalStateException on the first layout.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            IllegalStateException cause = new IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.");
            AppMethodBeat.o(100945);
            throw cause;
        }
        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        AppMethodBeat.o(100945);
        return orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        AppMethodBeat.i(100943);
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no extra offset.
        if (position == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(100943);
            return;
        }
        // Uses the state's item count for this layout pass. With five items, positions 0 to 3 get
        // paddingPx and position 4 gets none.
        int itemCount = state.getItemCount();
        int left = 0;
        int bottom = 0;

        if (getLinearOrientation(parent) == RecyclerView.HORIZONTAL) {
            if (position != itemCount - 1) {
                left = paddingPx;
            }
        } else {
            if (position != itemCount - 1) {
                bottom = paddingPx;
            }
        }
        // The arguments are left, top, right, bottom, so the variable named left sets the right
        // offset.
        outRect.set(0, 0, left, bottom);
        AppMethodBeat.o(100943);
    }
}
