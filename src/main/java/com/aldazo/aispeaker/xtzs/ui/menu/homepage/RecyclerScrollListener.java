/*
 * Runs on every scroll of the floor list. It first reports to a ContentFragment parent whether the
 * list can still scroll up. Then, only when the fragment's scrollTrackingEnabled is set, it shows
 * or hides the sticky subtitle from the position of the first FLOOR_TYPE_16 row.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment;

/**
 * Tells the content page whether the floor list is at its top, and shows the sticky dimension
 * title once the dimension row has scrolled away.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final HomePageContentFragment fragment;

    RecyclerScrollListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(-1) is false exactly when the list is at its top.
        if (fragment.getParentFragment() instanceof ContentFragment) {
            ((ContentFragment) fragment.getParentFragment()).setScrolledToTop(!recyclerView.canScrollVertically(-1));
        }
        if (!fragment.scrollTrackingEnabled) {
            return;
        }
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        // Stays -1 when no row has type FLOOR_TYPE_16; the scan walks the adapter's items on each
        // scroll event.
        int dimensionRow = -1;
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            if (fragment.adapter.getItemViewType(i) == HomePageContentFragment.FLOOR_TYPE_16) {
                dimensionRow = i;
                break;
            }
        }
        // Visible only once the first visible position is past the dimension row. With the row at
        // 3, first visible 4 shows the subtitle and first visible 3 hides it.
        fragment.mDefaultRecommendViewSubTitle.setVisibility(dimensionRow >= 0 && first > dimensionRow ? View.VISIBLE : View.GONE);
    }
}
