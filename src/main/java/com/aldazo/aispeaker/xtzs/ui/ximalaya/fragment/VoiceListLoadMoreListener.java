package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;

/**
 * Reaching the end of the track list asks for the next page.
 */
class VoiceListLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final VoiceListFragment fragment;

    VoiceListLoadMoreListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initFooter(View footerView) {
    }

    @Override
    public void loadMore() {
        VoiceListFragment.loadMoreData(fragment);
    }
}
