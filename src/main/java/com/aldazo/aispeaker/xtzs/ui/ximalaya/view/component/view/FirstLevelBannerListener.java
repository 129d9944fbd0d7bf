/*
 * Scroll-state listener holding a FirstLevelBannerView; onScrollStart and onScrollEnd both have
 * empty bodies, so scroll notifications trigger no action.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.focusimage.ViewPagerInScroll;

class FirstLevelBannerListener implements ViewPagerInScroll.OnScrollStateListener {
  final FirstLevelBannerView view;

  FirstLevelBannerListener(FirstLevelBannerView view) {
    this.view = view;
  }

  @Override
  public void onScrollStart() {

  }

  @Override
  public void onScrollEnd() {

  }
}
