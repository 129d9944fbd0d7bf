package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import com.ximalaya.ting.android.xdeviceframework.view.refreshload.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh loads the tab's floors again; load-more is served by the floor list itself.
 */
class RefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    final HomePageContentFragment fragment;

    RefreshLoadMoreListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.initData();
        fragment.mListView.onRefreshComplete(true);
    }

    @Override
    public void onMore() {
        fragment.mListView.onRefreshComplete(false);
    }
}
