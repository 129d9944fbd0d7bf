/*
 * Handles taps on a PowerSwitchDialog control by routing them through ViewClickAspect. onClick
 * builds a join point from the static part prepared at class load and wraps listener, view and
 * join point in a PowerSwitchClickClosure for the aspect. When that closure runs, handleOnClick
 * reports the click to PluginAgent, dismisses the owning dialog and then calls onServicesReady on
 * the owner's callback.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PowerSwitchClickListener implements View.OnClickListener {
    final PowerSwitchDialog owner;

    PowerSwitchClickListener(PowerSwitchDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Set once by the static initializer below, so onClick can rely on it being ready.
     */
    private static  JoinPoint.StaticPart clickPointcut ;
    static {
        AppMethodBeat.i(94568);
        initClickPointcut();
        AppMethodBeat.o(94568);
    }
    private static void initClickPointcut() {
        AppMethodBeat.i(94572);
        Factory factory = new Factory("PowerSwitchDialog.java", PowerSwitchClickListener.class);
        clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick",
                "com.aldazo.aispeaker.xtzs.widget.dialog.PowerSwitchDialog$1",
                "android.view.View",
                "v",
                "",
                "void"
        ), 41);
        AppMethodBeat.o(94572);
    }
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(94566);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this,v);
            // The array order listener, view, join point must match the indexes
            // PowerSwitchClickClosure.run reads.
            ViewClickAspect.getInstance().aroundOnClick(new PowerSwitchClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(94566);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect throws, checked or not, because onClick
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleOnClick(PowerSwitchClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(94570);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Dismissal comes before the callback; with a null callback a tap only closes the dialog.
        listener.owner.dismiss();

        if (listener.owner.callback != null) {
            listener.owner.callback.onServicesReady();
        }
        AppMethodBeat.o(94570);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
