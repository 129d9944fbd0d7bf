/*
 * Runnable that moves the VIPBannerView pager on one page and re-posts itself every 5 seconds. A
 * hidden, empty or touched pager, or a cleared static flag, only skips the tick. A stopped view,
 * or a fragment that is not user-visible, ends the chain.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 自动切换banner任务
 * 用户拖动banner或banner不可见时跳过本次切换；任务已停止或banner对应fragment不可见时不再继续
 */
class AutoScrollTask implements Runnable {
    final VIPBannerView bannerView;

    AutoScrollTask(VIPBannerView vipBannerView) {
        bannerView = vipBannerView;
    }

    @Override
    public void run() {
        AppMethodBeat.i(100581);
        bannerView.stopAutoScroll();

        boolean switchable = true;
        //检查对应fragment可见性
        if (null != bannerView.fragment && !bannerView.fragment.getUserVisibleHint()) {
            switchable = false;
        }

        //正常滚动,banner可见
        if (!bannerView.stopped && true == switchable) {
            if (bannerView.viewPager.getVisibility() == View.VISIBLE
                    && bannerView.pagerAdapter != null
                    && bannerView.pagerAdapter.getCount() > 0
                    && !bannerView.touching
                    && true == VIPBannerView.autoScrollEnabled
                    && true == VIPBannerView.autoScrollAllowed) {
                // Wraps at the adapter count: with 3 pages, position 2 becomes 3 and then 0.
                bannerView.currentPosition += 1;
                if (bannerView.currentPosition >= bannerView.pagerAdapter.getCount()) {
                    bannerView.currentPosition = 0;
                }
                bannerView.viewPager.setCurrentItem(bannerView.currentPosition);
            }
            // Re-posted even when the tick was skipped above; only the else branch lets the chain
            // end.
            bannerView.postDelayed(this, 5000L);
            AppMethodBeat.o(100581);
            return;
        } else {
            AppMethodBeat.o(100581);
            return;
        }
    }
}
