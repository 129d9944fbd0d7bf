package com.aldazo.aispeaker.xtzs.ui.search;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreCallback implements LoadMoreListView.LoadMoreListener {
    final SearchFragment fragment;

    LoadMoreCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void initFooter(View mFootView) {
    }

    @Override
    public void loadMore() {
        AppMethodBeat.i(86304);
        // isLoadMore is set only after loadMoreResult returns, so that call still sees the previous
        // value.
        SearchFragment.loadMoreResult(this.fragment);
        this.fragment.isLoadMore = true;
        AppMethodBeat.o(86304);
    }
}
