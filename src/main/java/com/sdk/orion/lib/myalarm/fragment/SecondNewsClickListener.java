/*
 * Click handler for the second news row that sends each click through ViewClickAspect before
 * selecting option 2 in the fragment. onClick builds a JoinPoint from the static part prepared in
 * the static initializer. It packs itself, the view and that join point into a
 * SecondNewsClickClosure and hands it to aroundOnClick. When the closure runs, onClickAroundBody
 * reports the join point to PluginAgent and then calls onNewsViewChecked(2).
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondNewsClickListener implements View.OnClickListener {
    /**
     * Set by initJoinPoints while the class initializes, so it is non-null before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final OrionAlarmCustomEditNewsFragment fragment;

    static {
        AppMethodBeat.i(3252);
        initJoinPoints();
        AppMethodBeat.o(3252);
    }

    SecondNewsClickListener(OrionAlarmCustomEditNewsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(3256);
        Factory factory = new Factory("OrionAlarmCustomEditNewsFragment.java", SecondNewsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.fragment.OrionAlarmCustomEditNewsFragment$3", "android.view.View", "v", "", "void"), 64);
        AppMethodBeat.o(3256);
    }

    /**
     * PluginAgent sees the click before the fragment changes its selection; the view argument is
     * not used here.
     */
    static final void onClickAroundBody(SecondNewsClickListener listener,View v, JoinPoint joinPoint) {
        AppMethodBeat.i(3254);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.fragment.onNewsViewChecked(2);
        AppMethodBeat.o(3254);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(3249);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect instance = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // aroundOnClick receives the closure and decides whether the body runs. The order of
            // args must match the casts in SecondNewsClickClosure.run.
            instance.aroundOnClick(new SecondNewsClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(3249);
        } catch (Throwable throwable) {
            // Checked throwables raised inside the aspect or the body pass through unchanged, even
            // though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
