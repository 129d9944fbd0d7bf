/*
 * Keeps a title TextView in step with a ViewPager by showing the fragment's title for whichever
 * page gets selected. The scroll callbacks do nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceIntroPageListener implements ViewPager.OnPageChangeListener {
    final DeviceIntroFragment fragment;
    final TextView titleView;

    DeviceIntroPageListener(DeviceIntroFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(97044);
        // The fragment's titles array is indexed directly by page position, so it needs an entry
        // for every page: with five pages, indexes 0 to 4 must exist.
        this.titleView.setText(this.fragment.titles[position]);
        AppMethodBeat.o(97044);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
