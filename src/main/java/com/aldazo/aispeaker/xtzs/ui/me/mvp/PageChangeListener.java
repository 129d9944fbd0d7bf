/*
 * Keeps the speaker card pager, its dot indicator and the device list adapter in step.
 * onPageScrollStateChanged raises the shared static MeViewV2.speakerFlag when a drag starts.
 * onPageSelected then passes that flag to changeSpeaker and clears it, so only a selection that
 * follows a drag carries true.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.support.v4.view.ViewPager;

/**
 * 音箱卡片翻页：指示点跟随；用户拖动翻到的音箱报告给卡片列表
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MeViewV2 view;

    PageChangeListener(MeViewV2 view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        view.selectedTabIndex = position;
        view.tabLayout.setSeleted(view.deviceListAdapter.getCount(), position);
        view.deviceListAdapter.changeSpeaker(position, MeViewV2.speakerFlag);
        // Cleared after each selection, so a later setCurrentItem with no drag before it passes
        // false.
        MeViewV2.speakerFlag = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            MeViewV2.speakerFlag = true;
        }
    }
}
