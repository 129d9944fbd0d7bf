/*
 * Handles a click on the fragment's back button by routing it through ViewClickAspect before the
 * fragment navigates back. onClick builds a join point from the static signature prepared at class
 * load and packs the listener, view and join point into a BackButtonClickAction. It then passes
 * that closure to the aspect's aroundOnClick. When the closure runs, it calls invokeOnClick, which
 * reports the click to PluginAgent and then calls goBack on the owning fragment.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BackButtonClickListener implements View.OnClickListener {

    /**
     * The fragment whose goBack is called when the click is carried out.
     */
    final BaseFragment2 fragment;

    BackButtonClickListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(11188);
            // joinPointSignature is set in the static initializer, so it is already filled by the
            // time any instance can receive a click.
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The closure reads this array by position, so the order here must match the casts in
            // BackButtonClickAction.run.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new BackButtonClickAction(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(11188);
        } catch (Throwable throwable) {
            // rethrow throws the caught throwable unchanged, including checked ones. The outer
            // throw only satisfies the compiler and is never reached.
            throw rethrow(throwable);
        }
    }

    /**
     * The click's actual work, reached only through BackButtonClickAction.run. Tracking is
     * reported before navigation, so the click is logged even if goBack throws.
     */
    static final void invokeOnClick(BackButtonClickListener argThis, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(11190);
        PluginAgent.aspectOf().onClick(joinPoint);
        argThis.fragment.goBack();
        AppMethodBeat.o(11190);
    }

    private static JoinPoint.StaticPart joinPointSignature;

    static {
        AppMethodBeat.i(11189);
        initJoinPoint();
        AppMethodBeat.o(11189);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(11191);
        Factory joinPointFactory = new Factory("BaseFragment2.java", BackButtonClickListener.class);
        // Describes a public, void onClick(View v) method execution. The join points made in
        // onClick share this one static part.
        joinPointSignature = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2$6",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                483);
        AppMethodBeat.o(11191);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
