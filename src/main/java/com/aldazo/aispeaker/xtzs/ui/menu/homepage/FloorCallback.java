package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.BannerView;

/**
 * Banner clicks of a tab's focus floor; the banner itself opens the page the item links to.
 */
class FloorCallback implements BannerView.BannerListener {
    final HomePageContentFragment fragment;

    FloorCallback(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, BannerModel model) {
        LogUtil.d(HomePageContentFragment.TAG, fragment.getTabName() + " banner " + position + ": " + model.getTitle());
    }
}
