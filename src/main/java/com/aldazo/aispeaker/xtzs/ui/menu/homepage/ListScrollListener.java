/*
 * Scroll listener for the refresh list. It hides the sticky recommend subtitle whenever the first
 * item is at the top, but only once InitDataCallback has turned on scroll tracking for a dimension
 * floor.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.widget.AbsListView;

/**
 * Scroll of the pull-to-refresh list: while it is pulled, the sticky dimension title hides.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    final HomePageContentFragment fragment;

    ListScrollListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This listener only hides the title; nothing in it shows the title again.
        if (firstVisibleItem == 0 && fragment.mDefaultRecommendViewSubTitle != null && fragment.scrollTrackingEnabled) {
            fragment.mDefaultRecommendViewSubTitle.setVisibility(android.view.View.GONE);
        }
    }
}
