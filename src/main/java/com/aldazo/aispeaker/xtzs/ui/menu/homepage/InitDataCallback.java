/*
 * Callback for a tab's floor request that rebuilds HomePageContentFragment's list and then starts
 * any paged album loading. It writes fragment state directly (dataLoading, pendingTabType,
 * scrollTrackingEnabled, refreshRequested) for the fragment's other code to read. Floor types 0,
 * 1, 4 and 14 become rows built from the floor's style. Type 11 adds no row of its own. Every
 * other type becomes a row that holds the whole floor.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a tab's floors into list rows. A recommend floor (type 11) and a dimension floor (type 16)
 * go on as paged album rows, which load more at the end of the list.
 */
class InitDataCallback implements ResultCallback {
    final HomePageContentFragment fragment;

    InitDataCallback(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    public void showFloors(@NonNull ContentFloorData data) {
        // Cleared before the canUpdateUi check, so the flag is reset even when the result is
        // dropped.
        fragment.dataLoading = false;
        if (!fragment.canUpdateUi()) {
            return;
        }
        fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.OK);
        List<ListItem> rows = new ArrayList<>();
        // Holds the style of the last type 16 floor; if there are several, only the last one is
        // loaded.
        DefaultRecommendModel dimensionModel = null;
        // Set by any type 11 floor. Such floors add no row, because their albums arrive later.
        boolean recommend = false;
        if (data.getData() != null) {
            for (ContentFloorData.FloorBean floor : data.getData()) {
                int type = floor.getFloor_type_id();
                if (type == HomePageContentFragment.FLOOR_TYPE_11) {
                    recommend = true;
                } else if (type == HomePageContentFragment.FLOOR_TYPE_0 || type == HomePageContentFragment.FLOOR_TYPE_1
                        || type == HomePageContentFragment.FLOOR_TYPE_4 || type == HomePageContentFragment.FLOOR_TYPE_14) {
                    // These rows bind the floor's style itself.
                    rows.add(new ListItem<>(floor.getStyle(), type));
                } else {
                    rows.add(new ListItem<>(floor, type));
                    if (type == HomePageContentFragment.FLOOR_TYPE_16) {
                        dimensionModel = (DefaultRecommendModel) floor.getStyle();
                    }
                }
            }
        }
        // setItems drops rows that have no provider, so the empty check below counts rows as they
        // were before that filter.
        fragment.adapter.setItems(rows);
        // A page whose only floor is a recommend floor has no rows yet, but it is not shown as
        // empty because albums will follow.
        fragment.showEmptyView(rows.isEmpty() && !recommend);
        // When both floor kinds appear, dimension paging is used instead of recommend paging.
        if (dimensionModel != null) {
            fragment.pendingTabType = HomePageContentFragment.FLOOR_TYPE_9;
            fragment.scrollTrackingEnabled = true;
            fragment.loadRecommend(dimensionModel, true);
        } else if (recommend) {
            fragment.pendingTabType = HomePageContentFragment.FLOOR_TYPE_11;
            fragment.refreshRequested = true;
            // LoadMoreCallback appends the albums in the answer before a footer row.
            XimalayaApi.getRecommendAlbums(10, new LoadMoreCallback(fragment));
        }
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        showFloors((ContentFloorData) result);
    }

    @Override
    public void onFail(String message) {
        fragment.dataLoading = false;
        // A failure shows the error page only while the list is still empty. Rows from earlier
        // stay on screen.
        if (fragment.canUpdateUi() && fragment.adapter.getItemCount() == 0) {
            fragment.onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
        }
    }
}
