package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;

/**
 * Load-more result for VIPXimaLectureListFragment; the page is appended (false) rather than replacing the list.
 */
class LectureLoadMoreCallback implements ResultCallback {
    final VIPXimaLectureListFragment fragment;

    LectureLoadMoreCallback(VIPXimaLectureListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoaded(@NonNull AlbumListModel model) {
        this.fragment.refreshComplete();
        this.fragment.showResult(model, false);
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
