/*
 * Handles taps on the list screen's back icon by sending them through AspectJ around advice before
 * closing the owning activity. onClick packs itself, the view and a join point into a
 * BackClickClosure and passes it to ViewClickAspect. Only if the advice proceeds does the closure
 * call performClick, which reports the click to PluginAgent and then finishes the activity. The
 * static part that describes the join point is built once, when the class loads.
 */
package com.sdk.orion.lib.expost.mvp;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class BackClickListener implements View.OnClickListener {
    final OrionExpostView owner;

    BackClickListener(OrionExpostView owner) {
        this.owner = owner;
    }
    /**
     * Null until the static initializer runs initJoinPoints; every join point that onClick creates
     * reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(1900);
        initJoinPoints();
        AppMethodBeat.o(1900);
    }

    private static void  initJoinPoints() {
        AppMethodBeat.i(1903);
        Factory factory = new Factory("OrionExpostView.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.expost.mvp.OrionExpostView$1", "android.view.View", "view", "", "void"), 79);
        AppMethodBeat.o(1903);
    }
    static final void performClick(BackClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(1902);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.owner.mActivity.finish();
        AppMethodBeat.o(1902);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(1898);
            ViewClickAspect.aspectOf().aroundOnClick(new BackClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(1898);
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the advice leave onClick unchanged, even
            // though onClick cannot declare it.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
