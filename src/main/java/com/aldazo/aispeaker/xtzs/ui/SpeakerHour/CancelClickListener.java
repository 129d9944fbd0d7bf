/*
 * Handles the cancel button of PickTimeDialog by closing the dialog. onClick wraps itself, the
 * view and a join point built from the static part into a CancelClickClosure and passes it to
 * ViewClickAspect. The aspect runs the closure, which calls handleClick to report the click to
 * PluginAgent and then dismiss the dialog.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CancelClickListener implements View.OnClickListener {

    /**
     * Filled by initStaticParts from the static block before any instance exists, so every click
     * finds it set.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * The dialog to dismiss; set once at construction.
     */
    final PickTimeDialog dialog;

    CancelClickListener(PickTimeDialog dialog) {
        this.dialog = dialog;
    }

    // Routes the click through the tracing aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(100656);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the casts in CancelClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(100656);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CancelClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(100659);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The dialog closes without calling its ConfirmListener, so the caller never hears about
        // the hour and minute that were picked.
        listener.dialog.dismiss();
        AppMethodBeat.o(100659);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(100660);
        Factory factory = new Factory("PickTimeDialog.java", CancelClickListener.class);
        // The recorded declaring type is PickTimeDialog$1, not this class, and that name is what
        // the aspect sees for these clicks.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.SpeakerHour.PickTimeDialog$1", "android.view.View", "v", "", "void"), 64);
        AppMethodBeat.o(100660);
    }

    static {
        AppMethodBeat.i(100657);
        initStaticParts();
        AppMethodBeat.o(100657);
    }

    // Rethrows whatever the aspect chain throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so checked throwables pass out of onClick even though it declares none.
        throw (T) thrown;
    }

}
