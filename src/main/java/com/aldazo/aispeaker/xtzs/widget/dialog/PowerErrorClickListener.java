/*
 * Handles taps on the power-error dialog's button by routing them through ViewClickAspect. onClick
 * builds a join point from the static part prepared at class load and wraps listener, view and
 * join point in a PowerErrorClickClosure for the aspect. When that closure runs, handleOnClick
 * reports the click to PluginAgent, dismisses the owning dialog and then notifies its
 * BleReadyListener.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PowerErrorClickListener implements View.OnClickListener {
    final PowerErrorDialog owner;

    PowerErrorClickListener(PowerErrorDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Set once by the static initializer, so onClick can rely on it being ready.
     */
    private static JoinPoint.StaticPart clickPointcut ;

    static {
        AppMethodBeat.i(108504);
        initClickPointcut();
        AppMethodBeat.o(108504);
    }
    private static void initClickPointcut() {
        AppMethodBeat.i(108506);
        Factory factory = new Factory("PowerErrorDialog.java", PowerErrorClickListener.class);
        clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick",
                "com.aldazo.aispeaker.xtzs.widget.dialog.PowerErrorDialog$1",
                "android.view.View",
                "v",
                "",
                "void"
        ), 49);
        AppMethodBeat.o(108506);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(108503);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this,v);
            // The array order listener, view, join point must match the indexes
            // PowerErrorClickClosure.run reads.
            ViewClickAspect.getInstance().aroundOnClick(new PowerErrorClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(108503);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect throws, checked or not, since onClick
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleOnClick(PowerErrorClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(108505);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Dismissal comes before the callback; with a null listener a tap only closes the dialog.
        listener.owner.dismiss();

        if (listener.owner.listener != null) {
            listener.owner.listener.onServicesReady();
        }
        AppMethodBeat.o(108505);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
