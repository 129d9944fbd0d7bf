/*
 * Handles the result of a load-more request for CustomizeRecommendFragment. onSuccess casts the
 * untyped result to AlbumListModel and passes it to onAlbumsLoaded, which stops the refresh
 * indicator, hands the albums on in non-replacing mode and advances the fragment's page counter. A
 * failure only stops the indicator.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendLoadMoreCallback implements ResultCallback {
    final CustomizeRecommendFragment fragment;

    CustomizeRecommendLoadMoreCallback(CustomizeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlbumsLoaded(@NonNull AlbumListModel model) {
        AppMethodBeat.i(106485);
        this.fragment.refreshComplete();
        // false selects the non-replacing mode. page is bumped only here, after the list update,
        // so a failed load leaves it unchanged.
        this.fragment.onAlbumListLoaded(model, false);
        this.fragment.page++;
        AppMethodBeat.o(106485);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(106486);
        this.fragment.refreshComplete();
        AppMethodBeat.o(106486);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(106487);
        this.onAlbumsLoaded((AlbumListModel) result);
        AppMethodBeat.o(106487);
    }
}
