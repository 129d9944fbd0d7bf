/*
 * Toggles playback when the play control of the full-screen mini player is clicked. onClick places
 * the listener, the view and a per-click join point in a PlayClickClosure and gives it to
 * ViewClickAspect.aroundOnClick. When the closure runs, onClick_aroundBody0 reports the click to
 * PluginAgent and calls togglePlay on the shared OrionMiniPlayerStateController instance.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayClickListener implements android.view.View.OnClickListener {
    final com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity;

    /**
     * Shared by all instances, and null until the static initializer runs initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(65025);
        // onClickStaticPart has to be set before the first click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
        AppMethodBeat.o(65025);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(65033);
        Factory factory = new Factory("MiniPlayerScreenActivity.java", PlayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$7", "android.view.View", "v", "", "void"), 568);
        AppMethodBeat.o(65033);
    }

    PlayClickListener(com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(65022);
            // Made fresh for each click, with this as both the current object and the target, and
            // v as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The element order must match the casts in
            // PlayClickClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new PlayClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(65022);
        } catch (Throwable throwable) {
            // sneakyThrow infers T as RuntimeException, so any Throwable from the aspect, checked
            // or not, propagates without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through PlayClickClosure.run. The click is tracked first, and then the
     * controller flips between playing and paused.
     */
    static final void onClick_aroundBody0(PlayClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(65029);
        PluginAgent.aspectOf().onClick(joinPoint);
        OrionMiniPlayerStateController.getInstance().togglePlay();
        AppMethodBeat.o(65029);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
