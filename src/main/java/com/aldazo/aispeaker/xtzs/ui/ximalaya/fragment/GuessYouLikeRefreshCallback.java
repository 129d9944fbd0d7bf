/*
 * Delivers a refresh result to the fragment it holds: a success is cast to AlbumListModel,
 * replaces the list through onAlbumsLoaded and then raises page by one, while a failure only ends
 * the refresh.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;

/**
 * Pull-to-refresh result for GuessYouLikeFragment.
 */
class GuessYouLikeRefreshCallback implements ResultCallback {
    final GuessYouLikeFragment fragment;

    GuessYouLikeRefreshCallback(GuessYouLikeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ends the refresh, replaces the list (true), then advances page.
     */
    public void onLoaded(@NonNull AlbumListModel model) {
        this.fragment.refreshComplete();
        this.fragment.onAlbumsLoaded(model, true);
        this.fragment.page++;
    }

    @Override
    public void onFail(String message) {
        // The network error shows only over an empty list, so a failed refresh keeps existing rows
        // and the current page.
        if (this.fragment.dataList.isEmpty()) {
            this.fragment.showNetworkError();
        }
        this.fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        // Any other result type throws ClassCastException.
        this.onLoaded((AlbumListModel) result);
    }
}
