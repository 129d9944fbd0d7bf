package com.aldazo.aispeaker.xtzs.ui.home;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar and currentTabIndex in step with the pager, and reports skill page views.
 */
class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTabIndex = position;
        activity.updateTabIcons(position);
        activity.reportSkillPageView(position);
    }
}
