/*
 * Builds the click handler for the full-screen video activity's close view, routing each click
 * through a tracing aspect before finishing the activity. A static join-point template is built
 * once when the class loads. Each onClick wraps this listener, the clicked view and a fresh join
 * point in a CloseClickClosure and hands it to ViewClickAspect. When the aspect proceeds, the
 * closure calls onClickBody, which reports the click to PluginAgent and then finishes the
 * activity.
 */
package com.sdk.orion.ui.baselibrary.widget.video;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CloseClickListener implements View.OnClickListener {
    /**
     * Stays null until the static initializer below runs initJoinPoints, and every onClick uses it
     * as the template for its per-click join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(22470);
        initJoinPoints();
        AppMethodBeat.o(22470);
    }

    final VideoFullActivity activity;

    private static void initJoinPoints() {
        AppMethodBeat.i(22472);
        Factory factory = new Factory("VideoFullActivity.java", CloseClickListener.class);
        // Describes the execution of a public void onClick taking one View named v, declared on
        // VideoFullActivity$1.
        final JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.video.VideoFullActivity$1", "android.view.View", "v", "", "void"), 54);
        joinPoint = staticPart;
        AppMethodBeat.o(22472);
    }

    CloseClickListener(VideoFullActivity videoFullActivity) {
        this.activity = videoFullActivity;
    }

    /**
     * The click is reported to PluginAgent before finish(), so the report happens while the
     * activity is still open.
     */
    static final void onClickBody(CloseClickListener listener, View v, JoinPoint clickJoinPoint) {
        AppMethodBeat.i(22471);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        listener.activity.finish();
        AppMethodBeat.o(22471);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(22469);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The element order must match the casts in CloseClickClosure.run.
            Object[] state = {this, v, clickJoinPoint};
            aspect.aroundOnClick(new CloseClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(22469);
        } catch (Throwable throwable) {
            // Any checked throwable from the aspect leaves onClick unchanged, without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
