/*
 * Opens the album detail screen for an album handed back through a ResultCallback. onSuccess casts
 * the response to Album and passes it to openAlbumDetail; onFail does nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumSelectCallback implements ResultCallback {
    final SearchFragment fragment;

    AlbumSelectCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Builds the start intent from the fragment's host activity, AlbumDetailFragment and the album
     * title. It copies the album into the intent's extras through AlbumBundleUtil, then starts the
     * activity from the fragment.
     */
    public void openAlbumDetail(Album album) {
        AppMethodBeat.i(101496);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(this.fragment.getHostActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        this.fragment.startActivity(intent);
        AppMethodBeat.o(101496);
    }

    @Override
    public void onFail(String reason) {
    }

    /**
     * A response that is not an Album fails the cast with a ClassCastException before any intent
     * is built.
     */
    @Override
    public void onSuccess(Object response) {
        AppMethodBeat.i(101498);
        openAlbumDetail((Album) response);
        AppMethodBeat.o(101498);
    }
}
