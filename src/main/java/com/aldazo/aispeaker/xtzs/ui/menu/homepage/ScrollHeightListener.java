package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;

/**
 * The pull height of the refresh list: while the header is pulled down the list is at its top.
 */
class ScrollHeightListener implements RefreshLoadMoreListView.ScrollHeightListener {
    final HomePageContentFragment fragment;

    ScrollHeightListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollHeightChanged(int scrollHeight) {
        if (scrollHeight > 0 && fragment.getParentFragment() instanceof com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment) {
            ((com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment) fragment.getParentFragment()).setScrolledToTop(true);
        }
    }
}
