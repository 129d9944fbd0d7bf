package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;

/**
 * Load-more result for GuessYouLikeFragment; the page is appended (false) rather than replacing the list.
 */
class GuessYouLikeLoadMoreCallback implements ResultCallback {
    final GuessYouLikeFragment fragment;

    GuessYouLikeLoadMoreCallback(GuessYouLikeFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoaded(@NonNull AlbumListModel model) {
        this.fragment.refreshComplete();
        this.fragment.onAlbumsLoaded(model, false);
        this.fragment.page++;
    }

    @Override
    public void onFail(String message) {
        // Failure leaves page unchanged, so the next load-more asks for the same page.
        this.fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        this.onLoaded((AlbumListModel) result);
    }
}
