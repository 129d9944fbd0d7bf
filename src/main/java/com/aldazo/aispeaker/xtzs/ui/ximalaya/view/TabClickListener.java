/*
 * Click listener for one tab of a PagerSlidingTabStrip, routed through AspectJ around-advice. A
 * static join-point part is built once at class load. Each click makes a join point, packs it with
 * the listener and view into a TabClickClosure and gives the closure to ViewClickAspect. When the
 * advice proceeds, handleClick reports to PluginAgent, notifies the strip's tab-click listener and
 * moves the pager to this tab.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class TabClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final PagerSlidingTabStrip tabStrip;

    /**
     * Tab index fixed when the listener is created; it is the page passed to setCurrentItem.
     */
    final int position;

    static {
        AppMethodBeat.i(104966);
        initStaticParts();
        AppMethodBeat.o(104966);
    }

    TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int position) {
        this.tabStrip = pagerSlidingTabStrip;
        this.position = position;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(104968);
        Factory factory = new Factory("PagerSlidingTabStrip.java", TabClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.PagerSlidingTabStrip$1",
                        "android.view.View", "v", "", "void"), 325);
        AppMethodBeat.o(104968);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(104965);
            // This listener is both this and target, and the clicked view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // Order must match the casts in TabClickClosure.run.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new TabClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(104965);
        } catch (Throwable throwable) {
            // Passed up unchanged, since onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(TabClickListener clickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(104967);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (clickListener.tabStrip.onTabClickListener != null) {
            // The callback gets no arguments, so it cannot tell which tab was clicked.
            clickListener.tabStrip.onTabClickListener.onTabClick();
        }
        // Runs after the callback, so onTabClick is called while the pager still shows the
        // previous page.
        clickListener.tabStrip.pager.setCurrentItem(clickListener.position);
        AppMethodBeat.o(104967);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
