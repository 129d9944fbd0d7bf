/*
 * Opens the album detail screen for a search result handed back through a ResultCallback.
 * onSuccess casts the response to SearchResultList and passes it to openAlbumDetail; onFail does
 * nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultList;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchResultAlbumCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchResultAlbumCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Builds the start intent from the fragment's host activity, AlbumDetailFragment and the
     * model's album title. It fills the extras from the model through AlbumBundleUtil, then starts
     * the activity from the fragment.
     */
    public void openAlbumDetail(SearchResultList model) {
        AppMethodBeat.i(96625);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(this.fragment.getHostActivity(), AlbumDetailFragment.class, model.getAlbumTitle());
        intent.putExtras(AlbumBundleUtil.toBundle(model));
        this.fragment.startActivity(intent);
        AppMethodBeat.o(96625);
    }

    @Override
    public void onFail(String reason) {
    }

    /**
     * A response that is not a SearchResultList fails the cast before any screen is opened.
     */
    @Override
    public void onSuccess(Object response) {
        AppMethodBeat.i(96626);
        openAlbumDetail((SearchResultList) response);
        AppMethodBeat.o(96626);
    }
}
