/*
 * When run, this deferred action adds a ScrollViewTraceManager.PageChangeListener built from the
 * page name, trace tag and the pager itself.
 */
package com.ximalaya.ting.android.xmtrace;

import android.support.v4.view.ViewPager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ViewPagerBinder implements Runnable {
    final ViewPager pager;
    final String pageName;
    final String traceTag;

    ViewPagerBinder(ViewPager viewPager, String pageName, String traceTag) {
        this.pager = viewPager;
        this.pageName = pageName;
        this.traceTag = traceTag;
    }

    @Override
    public void run() {
        AppMethodBeat.i(43596);
        // addOnPageChangeListener appends, so earlier listeners stay attached and each run adds
        // another.
        pager.addOnPageChangeListener(new ScrollViewTraceManager.PageChangeListener(pageName, traceTag, pager));
        AppMethodBeat.o(43596);
    }
}
