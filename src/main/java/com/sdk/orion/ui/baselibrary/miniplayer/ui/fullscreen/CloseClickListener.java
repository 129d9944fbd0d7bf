/*
 * Closes the full-screen mini player when its close control is clicked. onClick puts the listener,
 * the clicked view and a per-click join point into a CloseClickClosure and passes it to
 * ViewClickAspect.aroundOnClick. When that closure runs, it calls onClick_aroundBody0, which
 * reports the click to PluginAgent and then finishes the stored activity.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements android.view.View.OnClickListener {
    /**
     * Set once by the constructor and read only in onClick_aroundBody0, which calls finish on it,
     * so it must be non-null by the time a click reaches the body.
     */
    final com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity;

    /**
     * Shared by all instances, and null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(82044);
        // onClickStaticPart has to be set before the first click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(82044);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(82047);
        Factory factory = new Factory("MiniPlayerScreenActivity.java", CloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$5", "android.view.View", "v", "", "void"), 531);
        AppMethodBeat.o(82047);
    }

    CloseClickListener(com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(82042);
            // Built anew for each click, with this as both the current object and the target, and
            // v as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The element order must match the casts in
            // CloseClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new CloseClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(82042);
        } catch (Throwable throwable) {
            // sneakyThrow infers T as RuntimeException here, so any Throwable from the aspect,
            // including checked ones, leaves onClick unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through CloseClickClosure.run, and the tracking call comes first, so the click
     * is recorded before the activity is finished.
     */
    static final void onClick_aroundBody0(CloseClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(82046);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.activity.finish();
        AppMethodBeat.o(82046);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
