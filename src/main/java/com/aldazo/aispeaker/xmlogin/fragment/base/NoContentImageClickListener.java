/*
 * Handles a tap on the no-content image by routing it through ViewClickAspect before the
 * fragment's hook runs. onClick builds a join point from the static signature prepared at class
 * load. It packs the listener, view and join point into a ClickClosure and passes it to the
 * aspect's aroundOnClick. invokeOnClick reports the click to PluginAgent and then calls
 * onNoContentImageClicked on the owning fragment with the tapped view.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import app.aspect.ViewClickAspect;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class NoContentImageClickListener implements View.OnClickListener {

    /**
     * The fragment whose onNoContentImageClicked hook receives the tap.
     */
    final BaseFragment2 fragment;

    NoContentImageClickListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(18106);
            // joinPointSignature is filled by the static initializer at class load, before any
            // click can arrive.
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order of listener, view and join point is part of the contract with the closure
            // that unpacks this array.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(18106);
        } catch (Throwable throwable) {
            // rethrow rethrows the original throwable unchanged, including checked ones. The outer
            // throw only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    /**
     * The click's actual work. Tracking is reported before the fragment hook runs, so the tap is
     * logged even if the hook throws.
     */
    static final void invokeOnClick(NoContentImageClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(18110);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.fragment.onNoContentImageClicked(view);
        AppMethodBeat.o(18110);
    }


    private static JoinPoint.StaticPart joinPointSignature;

    static {
        AppMethodBeat.i(18108);
        initJoinPoint();
        AppMethodBeat.o(18108);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(18115);
        Factory joinPointFactory = new Factory("BaseFragment2.java", NoContentImageClickListener.class);
        // Describes a public, void onClick(View v) method execution. The join points made in
        // onClick share this one static part.
        joinPointSignature = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2$5",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                450);
        AppMethodBeat.o(18115);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
