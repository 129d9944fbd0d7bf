/*
 * Skips to the next item when the next control of the full-screen mini player is clicked. onClick
 * puts the listener, the view and a per-click join point into a NextClickClosure and hands it to
 * ViewClickAspect.aroundOnClick. When the closure runs, onClick_aroundBody0 reports the click to
 * PluginAgent and calls playNext on the shared OrionMiniPlayerStateController instance.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NextClickListener implements android.view.View.OnClickListener {
    final com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity;

    /**
     * Shared by all instances, and null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(58386);
        // onClickStaticPart has to be set before the first click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(58386);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(58395);
        Factory factory = new Factory("MiniPlayerScreenActivity.java", NextClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$9", "android.view.View", "v", "", "void"), 581);
        AppMethodBeat.o(58395);
    }

    NextClickListener(com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(58383);
            // Created for each click, with this as both the current object and the target, and v
            // as the sole argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The element order must match the casts in
            // NextClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new NextClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(58383);
        } catch (Throwable throwable) {
            // sneakyThrow infers T as RuntimeException, so a checked Throwable from the aspect
            // still propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs only via NextClickClosure.run, and it records the click before asking the controller
     * singleton for the next item.
     */
    static final void onClick_aroundBody0(NextClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(58391);
        PluginAgent.aspectOf().onClick(joinPoint);
        OrionMiniPlayerStateController.getInstance().playNext();
        AppMethodBeat.o(58391);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
