package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.View;
import android.widget.AbsListView;

/**
 * The list's own scroll listener: passes every event on to the one set through
 * setOnScrollListener, reports how far the list has scrolled, and broadcasts it when the list sits
 * in the home page's pager and the distance has moved by more than the header threshold.
 */
class RefreshLoadMoreScrollListener implements AbsListView.OnScrollListener {
    private final RefreshLoadMoreListView listView;
    private final RefreshLoadMoreListView.HeaderMetrics metrics;

    RefreshLoadMoreScrollListener(RefreshLoadMoreListView listView) {
        this.listView = listView;
        this.metrics = listView.new HeaderMetrics();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        View first = view.getChildAt(0);
        if (first == null) {
            return;
        }
        // Rows are taken as equally high, so the distance above the first visible row is estimated.
        int scrollHeight = firstVisibleItem * first.getHeight() - first.getTop();
        if (listView.scrollHeightListener != null) {
            listView.scrollHeightListener.onScrollHeightChanged(scrollHeight);
        }
        if (listView.sendScrollListener && Math.abs(scrollHeight - metrics.offset) > metrics.thresholdPx) {
            metrics.offset = scrollHeight;
            RefreshLoadMoreListView.sendScrollBroadcast(listView, scrollHeight);
        }
    }
}
