/*
 * Handles the submit click on SmartHomeFeedbackFragment. onClick wraps the click in a join point
 * and a FeedbackClickClosure and passes both to ViewClickAspect.aroundOnClick. The feedback is
 * submitted only when that advice proceeds into the closure, which calls performClick. The static
 * join point part is built once, when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackClickListener implements View.OnClickListener{

    /**
     * Set by the static initializer and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final SmartHomeFeedbackFragment fragment;

    static {
        AppMethodBeat.i(42076);
        initStaticParts();
        AppMethodBeat.o(42076);
    }

    FeedbackClickListener(SmartHomeFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(42080);
        Factory factory = new Factory("SmartHomeFeedbackFragment.java", FeedbackClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeFeedbackFragment$1",
                        "android.view.View", "v", "", "void"), 56);
        AppMethodBeat.o(42080);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(42075);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order listener, view, join point must match the indexes FeedbackClickClosure
            // reads.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new FeedbackClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(42075);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void performClick(FeedbackClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(42078);
        // The click is reported to PluginAgent before the fragment submits the feedback.
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.fragment.submitFeedback();
        AppMethodBeat.o(42078);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable pass through without being declared; the method
        // never returns.
        throw (T) thrown;
    }

}
