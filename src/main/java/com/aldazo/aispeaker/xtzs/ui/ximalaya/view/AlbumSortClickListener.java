/*
 * Click listener for an album indicator's sort control that routes each click through AspectJ
 * around-advice before doing the real work. onClick builds a join point from the static part
 * prepared at class load and packs listener, view and join point into an AlbumSortClickClosure. It
 * then hands the closure to ViewClickAspect. When the advice proceeds, handleClick flips the sort
 * tag between asc and desc, refreshes the current tab and tells the indicator's listener the new
 * order.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AlbumSortClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every click reuses it, so onClick only builds the
     * per-call join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AlbumViewPagerIndicator indicator;

    static {
        AppMethodBeat.i(75796);
        initStaticParts();
        AppMethodBeat.o(75796);
    }

    AlbumSortClickListener(AlbumViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(75800);
        Factory factory = new Factory("AlbumViewPagerIndicator.java", AlbumSortClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.AlbumViewPagerIndicator$3",
                        "android.view.View", "v", "", "void"), 152);
        AppMethodBeat.o(75800);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(75795);
            // Records this listener as both this and target, and the clicked view as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new AlbumSortClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(75795);
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice is
            // passed up unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(AlbumSortClickListener clickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(75798);
        PluginAgent.aspectOf().onClick(joinPoint);
        // A tag that is null or anything other than asc becomes asc, and asc becomes desc; for
        // example null, then asc, then desc, then asc again.
        clickListener.indicator.sortView.setTag("asc".equals(clickListener.indicator.sortView.getTag()) ? "desc" : "asc");
        // Runs after the tag flip and before the callback, on the currently selected tab.
        clickListener.indicator.refreshTab(clickListener.indicator.currentTab);
        if (clickListener.indicator.indicatorListener != null) {
            // Reads the tag back, so the listener always gets the value just set, asc or desc.
            clickListener.indicator.indicatorListener.onSortChanged((String) clickListener.indicator.sortView.getTag());
        }
        AppMethodBeat.o(75798);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
