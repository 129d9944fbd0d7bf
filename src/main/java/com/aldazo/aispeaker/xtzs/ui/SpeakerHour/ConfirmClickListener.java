/*
 * Handles the confirm button of PickTimeDialog by passing the picked time to the dialog's
 * ConfirmListener. onClick wraps itself, the view and a join point into a ConfirmClickClosure and
 * passes it to ViewClickAspect. The aspect runs the closure, which calls handleClick. handleClick
 * reads the dialog's package-visible hour and minute fields, which onSelected keeps current as the
 * picker moves.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ConfirmClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * The dialog whose confirmListener, hour and minute are read on each click.
     */
    final PickTimeDialog dialog;

    ConfirmClickListener(PickTimeDialog dialog) {
        this.dialog = dialog;
    }

    // Routes the click through the tracing aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(106408);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the casts in ConfirmClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(106408);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(106410);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no listener registered, the click is only reported and the dialog stays open. This
        // method never dismisses the dialog, so a listener that wants it closed must do so with
        // the dialog it receives.
        if (listener.dialog.confirmListener != null) {
            listener.dialog.confirmListener.onConfirm(listener.dialog.hour, listener.dialog.minute, listener.dialog);
        }
        AppMethodBeat.o(106410);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(106411);
        Factory factory = new Factory("PickTimeDialog.java", ConfirmClickListener.class);
        // The recorded declaring type is PickTimeDialog$2, and that name is what the aspect sees
        // for these clicks.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.SpeakerHour.PickTimeDialog$2", "android.view.View", "v", "", "void"), 70);
        AppMethodBeat.o(106411);
    }

    static {
        AppMethodBeat.i(106409);
        initStaticParts();
        AppMethodBeat.o(106409);
    }

    // Rethrows whatever the aspect chain throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
