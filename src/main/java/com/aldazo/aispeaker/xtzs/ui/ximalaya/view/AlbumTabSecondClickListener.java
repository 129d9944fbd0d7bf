/*
 * Click listener for an album indicator's second tab, wrapped in AspectJ around-advice. Class
 * loading prepares one static join-point part for onClick. Each click builds a join point, stores
 * listener, view and join point in an AlbumTabClickClosure and hands it to ViewClickAspect. When
 * the advice proceeds, that closure calls handleClick, which reports to PluginAgent and forwards
 * the click as tab index 1.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AlbumTabSecondClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AlbumViewPagerIndicator indicator;

    static {
        AppMethodBeat.i(106298);
        initStaticParts();
        AppMethodBeat.o(106298);
    }

    AlbumTabSecondClickListener(AlbumViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(106301);
        Factory factory = new Factory("AlbumViewPagerIndicator.java", AlbumTabSecondClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.AlbumViewPagerIndicator$2",
                        "android.view.View", "v", "", "void"), 139);
        AppMethodBeat.o(106301);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(106297);
            // Join point with this listener as this and target and the clicked view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // Order must stay listener, view, join point, because AlbumTabClickClosure.run casts
            // slots 0, 1 and 2 in exactly that order.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new AlbumTabClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(106297);
        } catch (Throwable throwable) {
            // Passed up unchanged, since onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(AlbumTabSecondClickListener clickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(106300);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (clickListener.indicator.indicatorListener != null) {
            // Index 1 is fixed; the first tab's listener sends 0. Skipped when no indicator
            // listener is set.
            clickListener.indicator.indicatorListener.onTabClick(v, 1);
        }
        AppMethodBeat.o(106300);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
