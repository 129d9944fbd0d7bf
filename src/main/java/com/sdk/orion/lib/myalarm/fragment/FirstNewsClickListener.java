/*
 * Click handler for the first news row that sends each click through ViewClickAspect before
 * selecting option 1 in the fragment. onClick builds a JoinPoint from the static part prepared in
 * the static initializer. It packs itself, the view and that join point into a
 * FirstNewsClickClosure and hands it to aroundOnClick. When the closure runs, onClickAroundBody
 * reports the join point to PluginAgent and then calls onNewsViewChecked(1).
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstNewsClickListener implements View.OnClickListener {
    /**
     * Set by initJoinPoints while the class initializes, so it is non-null before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final OrionAlarmCustomEditNewsFragment fragment;

    static {
        AppMethodBeat.i(2056);
        initJoinPoints();
        AppMethodBeat.o(2056);
    }

    FirstNewsClickListener(OrionAlarmCustomEditNewsFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(2661);
        Factory factory = new Factory("OrionAlarmCustomEditNewsFragment.java", FirstNewsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.fragment.OrionAlarmCustomEditNewsFragment$2", "android.view.View", "v", "", "void"), 58);
        AppMethodBeat.o(2661);
    }

    /**
     * PluginAgent sees the click before the fragment changes its selection; the view argument is
     * not used here.
     */
    static final void onClickAroundBody(FirstNewsClickListener listener,View v, JoinPoint joinPoint) {
        AppMethodBeat.i(2658);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.fragment.onNewsViewChecked(1);
        AppMethodBeat.o(2658);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(2054);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect instance = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // aroundOnClick receives the closure and decides whether the body runs. The order of
            // args must match the casts in FirstNewsClickClosure.run.
            instance.aroundOnClick(new FirstNewsClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(2054);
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
