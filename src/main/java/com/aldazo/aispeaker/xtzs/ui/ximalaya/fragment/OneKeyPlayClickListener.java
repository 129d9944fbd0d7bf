/*
 * Click listener for OneKeyPlayNewFragment. onClick creates a join point from the class's static
 * part, wraps itself, the view and that join point in a OneKeyPlayClickAction, and gives the
 * closure to ViewClickAspect.aroundOnClick. handleClick, which the closure's run() calls, reports
 * the click to PluginAgent and then calls the fragment's pingguh method. The static part is built
 * in the static initializer, so it exists before any click.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

class OneKeyPlayClickListener implements View.OnClickListener {

    final OneKeyPlayNewFragment fragment;

    OneKeyPlayClickListener(OneKeyPlayNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(108422);
            JoinPoint joinPoint = Factory.makeJP(OneKeyPlayClickListener.joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnClick(new OneKeyPlayClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(0x11010));
            AppMethodBeat.o(108422);
        } catch (Throwable e) {
            // The generic rethrow passes on any throwable from the aspect, checked or not, without
            // wrapping it, even though onClick declares no exceptions.
            throw rethrow(e);
        }
    }

    static final void handleClick(OneKeyPlayClickListener clickListener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(108424);
        // The click is reported to PluginAgent before the fragment acts on it.
        PluginAgent.aspectOf().onClick(joinPoint);
        clickListener.fragment.pingguh();
        AppMethodBeat.o(108424);
    }


    private static void initJoinPoint() {
        AppMethodBeat.i(108425);
        Factory factory = new Factory("OneKeyPlayNewFragment.java", OneKeyPlayClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.OneKeyPlayNewFragment$4", "android.view.View", "v", "", "void"), 126);
        AppMethodBeat.o(108425);
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        AppMethodBeat.i(108423);
        initJoinPoint();
        AppMethodBeat.o(108423);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
