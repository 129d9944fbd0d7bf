/*
 * Adapts LoadMoreListView's callbacks to SuggestListFragment: each loadMore call runs the
 * fragment's loadMoreImp.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SuggestLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final SuggestListFragment suggestFragment;

    SuggestLoadMoreListener(SuggestListFragment fragment) {
        suggestFragment = fragment;
    }

    @Override
    public void loadMore() {
        AppMethodBeat.i(95588);
        suggestFragment.loadMoreImp();
        AppMethodBeat.o(95588);
    }

    @Override
    public void initFooter(View footer) {
    }
}
