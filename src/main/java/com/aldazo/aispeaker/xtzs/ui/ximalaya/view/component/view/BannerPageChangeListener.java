/*
 * Listens to the VIPBannerView pager, copies the scroll state into the view and forwards each
 * callback to the view's pageChangeListeners. When the pager goes idle on the first or last
 * adapter page, it jumps without animation to a page near the middle showing the same banner.
 * onPageScrolled infers the target page from the change in pixel offset between calls and feeds it
 * to updateIndicator. onPageSelected stores the position and may select the indicator style.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.support.v4.view.ViewPager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * OnPageChangeListener回调
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
    /**
     * Integer.MAX_VALUE means no target page; only other values are passed to updateIndicator.
     */
    int targetPosition;//当前目标页面
    /**
     * Last value from onPageScrollStateChanged: 0 idle, 1 dragging, 2 settling, as ViewPager
     * defines them.
     */
    private int scrollState;
    private int settledState;//记录前一次非dragging的状态
    /**
     * Pixel offset seen by the previous onPageScrolled call, not a page index; comparing it with
     * the new offset gives the direction.
     */
    private int previousPosition;
    /**
     * True when the offset is shrinking toward the lower page; updateIndicator then gets 1 -
     * positionOffset instead of positionOffset.
     */
    boolean reversed;
    final VIPBannerView bannerView;

    BannerPageChangeListener(VIPBannerView vipBannerView) {
        bannerView = vipBannerView;
        scrollState = 0;
        targetPosition = Integer.MAX_VALUE;
        reversed = false;
        settledState = 0;
    }

    @Override
    public void onPageScrollStateChanged(final int scrollState) {
        AppMethodBeat.i(106786);
        bannerView.scrollState = scrollState;
        this.scrollState = scrollState;

        if (null != bannerView.pageChangeListeners) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageScrollStateChanged(scrollState);
            }
        }

        if (0 == scrollState) {
            if (bannerView.currentPosition == 0) {
                // e.g. if getLoopPageCount returns 1000 with 3 banners: half is 500, minus 500 % 3 = 2,
                // giving 498, which maps to banner 0.
                int half = VIPBannerView.getLoopPageCount(bannerView) / 2;
                half -= half % bannerView.styleModels.size();
                bannerView.viewPager.setCurrentItem(half, false);
            }
            else if (bannerView.currentPosition >= bannerView.pagerAdapter.getCount() - 1) {
                final int size = bannerView.styleModels.size();

                if (0 == size) {
                    AppMethodBeat.o(106786);
                    return;
                }

                final int half = bannerView.pagerAdapter.getCount() / size / 2;
                final int targetIndex = half * size + bannerView.pagerAdapter.getCount() % size - 1;
                bannerView.viewPager.setCurrentItem(targetIndex, false);
            }
        }
        else if (1 == scrollState) {
            bannerView.dragStartTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(106786);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        AppMethodBeat.i(106782);
        if (null != bannerView.pageChangeListeners) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        // At an exact page edge there is no direction to infer: a drag uses the reported position,
        // and anything else uses the pager's current item.
        if (0 == positionOffsetPixels || 0 == positionOffset || 1 == positionOffset) {
            if (1 == scrollState) {
                VIPBannerView.updateIndicator(bannerView, position, positionOffset, positionOffsetPixels);
            }
            else {
                VIPBannerView.updateIndicator(bannerView, bannerView.viewPager.getCurrentItem(), positionOffset, positionOffsetPixels);
            }
        }
        else {
            //非拖动状态下已基本滑到目标页
            if (1 != scrollState && Float.compare(0.999f, positionOffset) <= 0) {
                VIPBannerView.updateIndicator(bannerView, bannerView.viewPager.getCurrentItem(), 0.0f, 0);
                AppMethodBeat.o(106782);
                return;
            }
            targetPosition = Integer.MAX_VALUE;
            // While dragging, a shrinking offset points at position and a growing one at position
            // + 1; if that target is the current item, it moves one page the other way and
            // reversed flips, e.g. current 5, shrinking at position 5 gives 6.
            if (1 == scrollState && 0 == settledState) {
                if (previousPosition > positionOffsetPixels) {
                    reversed = true;
                    targetPosition = position;
                    if (targetPosition == bannerView.viewPager.getCurrentItem()) {
                        ++targetPosition;
                        reversed = false;
                    }
                }
                else if (previousPosition < positionOffsetPixels && 0 != previousPosition) {
                    reversed = false;
                    targetPosition = position + 1;
                    if (targetPosition == bannerView.viewPager.getCurrentItem()) {
                        --targetPosition;
                        reversed = true;
                    }
                }
            }else{
                if (previousPosition > positionOffsetPixels) {
                    reversed = true;
                    targetPosition = position;
                }
                else if (previousPosition < positionOffsetPixels && 0 != previousPosition){
                    reversed = false;
                    targetPosition = position + 1;
                }
            }
            if (Integer.MAX_VALUE != targetPosition) {
                VIPBannerView.updateIndicator(bannerView, targetPosition, reversed ? 1.0f - positionOffset : positionOffset, positionOffsetPixels);
            }
        }

        if (scrollState == 1 || scrollState == 2) {
            ;
        }
        else {
            settledState = scrollState;
        }

        previousPosition = positionOffsetPixels;
        AppMethodBeat.o(106782);
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(106778);
        // The raw pager position can exceed the banner count; the banner index is position modulo
        // styleModels.size(), e.g. 500 with 3 styles gives 2.
        bannerView.currentPosition = position;

        //更新动画类型
        if (null != bannerView.styleModels && null != bannerView.styleRenderer) {
            int index = 0;
            if (0 != bannerView.styleModels.size()) {
                index = position % bannerView.styleModels.size();
            }

            if (bannerView.styleModels.size() > index) {
                VIPBannerStyleDataModel bannerStyleItem = bannerView.styleModels.get(index);
                // The style only changes if the last drag started under 1000 ms ago, so a
                // selection long after any drag, such as an auto-scroll tick, keeps the current
                // style.
                if (null != bannerStyleItem && System.currentTimeMillis() - bannerView.dragStartTime < 1000) {
                    VIPBannerView.selectIndicator(bannerView, bannerStyleItem);
                }
            }
        }

        if (null != bannerView.pageChangeListeners) {
            for (ViewPager.OnPageChangeListener listener : bannerView.pageChangeListeners) {
                listener.onPageSelected(position);
            }
        }
        AppMethodBeat.o(106778);
    }

}
