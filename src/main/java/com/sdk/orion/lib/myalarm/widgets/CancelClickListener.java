/*
 * Closes the time picker dialog when its Cancel button is clicked, routing each click through
 * AspectJ before the work runs. onClick builds a join point from the static part set in the class
 * initializer, packs listener, view and join point into a CancelClickClosure and hands it to
 * ViewClickAspect. Only the closure's run reaches onClick_aroundBody0, which reports the click to
 * PluginAgent and then dismisses and tears down the dialog.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CancelClickListener implements View.OnClickListener {
    /**
     * Declared before the static block so its null initializer runs first; declared after it, the
     * initializer would overwrite the value initJoinPoints sets.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PickTimeDialogAlarmSmoke dialog;

    static {
        AppMethodBeat.i(2734);
        initJoinPoints();
        AppMethodBeat.o(2734);
    }

    CancelClickListener(PickTimeDialogAlarmSmoke dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(2738);
        Factory factory = new Factory("PickTimeDialogAlarmSmoke.java", CancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke$1", "android.view.View", "v", "", "void"), 74);
        AppMethodBeat.o(2738);
    }

    static final void onClick_aroundBody0(CancelClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(2736);
        PluginAgent.aspectOf().onClick(joinPoint);
        // dismiss comes first, then the dialog's onDestroy clears its picker reference.
        listener.dialog.dismiss();
        listener.dialog.onDestroy();
        AppMethodBeat.o(2736);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(2733);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            viewClickAspect.aroundOnClick(new CancelClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(2733);
        } catch (Throwable throwable) {
            // rethrow erases the exception type, so any Throwable, checked or not, propagates
            // unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
