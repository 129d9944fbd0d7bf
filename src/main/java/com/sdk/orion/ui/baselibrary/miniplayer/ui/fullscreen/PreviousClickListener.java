/*
 * Steps back to the previous item when the previous control of the full-screen mini player is
 * clicked. onClick stores the listener, the view and a per-click join point in a
 * PreviousClickClosure and passes it to ViewClickAspect.aroundOnClick. When the closure runs,
 * onClick_aroundBody0 reports the click to PluginAgent and calls playPrevious on the shared
 * OrionMiniPlayerStateController instance.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviousClickListener implements android.view.View.OnClickListener {
    final com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity;

    /**
     * Shared by all instances, and null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(30827);
        // onClickStaticPart has to be set before the first click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(30827);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(30830);
        Factory factory = new Factory("MiniPlayerScreenActivity.java", PreviousClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$8", "android.view.View", "v", "", "void"), 574);
        AppMethodBeat.o(30830);
    }

    PreviousClickListener(com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(30826);
            // Built anew for each click, with this as both the current object and the target, and
            // v as the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The element order must match the casts in
            // PreviousClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new PreviousClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(30826);
        } catch (Throwable throwable) {
            // sneakyThrow infers T as RuntimeException here, so a checked Throwable from the
            // aspect propagates unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs only through PreviousClickClosure.run, and it records the click before asking the
     * controller singleton for the previous item.
     */
    static final void onClick_aroundBody0(PreviousClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(30828);
        PluginAgent.aspectOf().onClick(joinPoint);
        OrionMiniPlayerStateController.getInstance().playPrevious();
        AppMethodBeat.o(30828);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
