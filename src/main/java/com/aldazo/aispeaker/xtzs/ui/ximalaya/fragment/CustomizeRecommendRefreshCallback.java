/*
 * Handles the result of a refresh request for CustomizeRecommendFragment. onSuccess casts to
 * AlbumListModel and delegates to onAlbumsLoaded, which replaces the album list. On failure the
 * error view is shown only when the fragment has nothing to display, and the refresh indicator is
 * closed on both paths.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendRefreshCallback implements ResultCallback {
    final CustomizeRecommendFragment fragment;

    CustomizeRecommendRefreshCallback(CustomizeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ends the refresh, replaces the album list (true), then advances page, so onAlbumListLoaded still
     * sees the old page value.
     */
    public void onAlbumsLoaded(@NonNull AlbumListModel model) {
        AppMethodBeat.i(101466);
        this.fragment.refreshComplete();
        this.fragment.onAlbumListLoaded(model, true);
        this.fragment.page++;
        AppMethodBeat.o(101466);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(101467);
        // Example: if dataList already holds 20 albums, a failed refresh keeps them visible and
        // only closes the indicator. If dataList is empty, the network error view replaces the
        // blank list first.
        if (this.fragment.dataList.isEmpty()) {
            this.fragment.showNetworkError();
        }

        this.fragment.refreshComplete();
        AppMethodBeat.o(101467);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(101469);
        this.onAlbumsLoaded((AlbumListModel) result);
        AppMethodBeat.o(101469);
    }
}
