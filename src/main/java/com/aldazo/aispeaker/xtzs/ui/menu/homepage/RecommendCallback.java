/*
 * Receives one page of recommended albums for the home page floor list and turns it into rows.
 * Each album becomes a FLOOR_TYPE_9 row, the fragment's page counter advances, and load-more stays
 * on while pages remain. The adapter then gets the rows together with a FLOOR_TYPE_17 footer built
 * from the fragment's floorBean. It reads and writes the fragment's package-visible state
 * directly.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.sdk.orion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a dimension's albums. A refresh replaces the album rows, a later page is appended;
 * the footer says whether more pages follow.
 */
class RecommendCallback implements ResultCallback {
    final HomePageContentFragment fragment;
    final boolean refresh;
    final DefaultRecommendModel dimensionModel;

    RecommendCallback(HomePageContentFragment fragment, boolean refresh, DefaultRecommendModel dimensionModel) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.dimensionModel = dimensionModel;
    }

    /**
     * Nothing happens, not even the page count, when the fragment can no longer update its UI. A
     * null album list still advances the page and sends an empty row list.
     */
    public void showAlbums(@NonNull DefaultRecommendModel model) {
        if (!fragment.canUpdateUi()) {
            return;
        }
        List<ListItem> rows = new ArrayList<>();
        if (model.getAlbums() != null) {
            for (AlbumModel album : model.getAlbums()) {
                rows.add(new ListItem<>(album, HomePageContentFragment.FLOOR_TYPE_9));
            }
        }
        // Counted after each delivered page. For example, if pageNumber becomes 3 and total_page
        // is 3, loading stays on; at 4 it turns off.
        fragment.pageNumber++;
        fragment.loadMorePresenter.setLoading(fragment.pageNumber <= model.getTotal_page());
        fragment.adapter.appendRows(HomePageContentFragment.FLOOR_TYPE_9, rows, refresh,
                new ListItem<>(fragment.floorBean, HomePageContentFragment.FLOOR_TYPE_17));
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        // The result must be a DefaultRecommendModel, or the cast throws ClassCastException.
        showAlbums((DefaultRecommendModel) result);
    }

    @Override
    public void onFail(String message) {
        // A failure turns load-more off and shows the message, again only while the UI can be
        // updated.
        if (fragment.canUpdateUi()) {
            fragment.loadMorePresenter.setLoading(false);
            ToastUtil.showToast(message);
        }
    }
}
