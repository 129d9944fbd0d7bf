/*
 * Callback for one page of recommended albums. Each album becomes a type 11 row, and
 * HomePageAdapter.appendRows adds the rows after the existing ones and replaces the type 17
 * footer, built from fragment.floorBean, with a new last row. The presenter's loading flag is set
 * from whether the page had any albums, so an empty page turns loading off, as a failure does.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.RecommendListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends the next recommended albums before the footer; an empty answer ends the list.
 */
class LoadMoreCallback implements ResultCallback {
    final HomePageContentFragment fragment;

    LoadMoreCallback(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    public void appendAlbums(@NonNull RecommendListModel model) {
        if (!fragment.canUpdateUi()) {
            return;
        }
        List<ListItem> rows = new ArrayList<>();
        if (model.getList() != null) {
            for (AlbumModel album : model.getList()) {
                rows.add(new ListItem<>(album, HomePageContentFragment.FLOOR_TYPE_11));
            }
        }
        // Example: a page of 10 albums keeps loading on, while 0 albums or a null list turn it
        // off.
        fragment.loadMorePresenter.setLoading(!rows.isEmpty());
        // replace is false, so earlier album rows are kept and the list grows page by page.
        fragment.adapter.appendRows(HomePageContentFragment.FLOOR_TYPE_11, rows, false,
                new ListItem<>(fragment.floorBean, HomePageContentFragment.FLOOR_TYPE_17));
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        appendAlbums((RecommendListModel) result);
    }

    @Override
    public void onFail(String message) {
        if (fragment.canUpdateUi()) {
            fragment.loadMorePresenter.setLoading(false);
        }
    }
}
