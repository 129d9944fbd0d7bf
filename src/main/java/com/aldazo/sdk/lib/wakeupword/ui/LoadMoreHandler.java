/*
 * Answers a load-more request by calling stopLoad at once, which ends the list's loading state
 * without fetching anything.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.evlavo.swipe.SwipeMenuRecyclerView;

/**
 * 唤醒词列表一次取全，滑到底部时没有更多可加载
 */
class LoadMoreHandler implements SwipeMenuRecyclerView.LoadMoreListener {
    final WakeWordFragment fragment;

    LoadMoreHandler(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.stopLoad();
    }
}
