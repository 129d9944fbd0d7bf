/*
 * Handles clicks on a dialog's positive button, mirroring the negative-button listener. onClick
 * builds a JoinPoint for the click and passes ViewClickAspect.aroundOnClick a
 * PositiveButtonClickClosure holding this listener, the view and the join point. onClickAroundBody
 * does the click's work: it reports the join point to PluginAgent, then calls onPositiveClick on
 * the owning dialog's callback when one is set.
 */
package com.huawei.updatesdk.service.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PositiveButtonListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoints during class loading and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final DialogShowListener listener;

    static {
        AppMethodBeat.i(61119);
        initJoinPoints();
        AppMethodBeat.o(61119);
    }

    PositiveButtonListener(DialogShowListener dialogShowListener) {
        this.listener = dialogShowListener;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(61123);
        Factory factory = new Factory("<Unknown>", PositiveButtonListener.class);
        // The signature names a void onClick method taking one android.view.View argument.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.updatesdk.service.f.a$1$1", "android.view.View", "arg0", "", "void"), 0);
        AppMethodBeat.o(61123);
    }

    static final void onClickAroundBody(PositiveButtonListener positiveButtonListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(61121);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The callback is reached through DialogShowListener to its owner dialog; when it is null,
        // only the tracing call happens.
        if (positiveButtonListener.listener.owner.callback != null) {
            positiveButtonListener.listener.owner.callback.onPositiveClick();
        }
        AppMethodBeat.o(61121);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(61117);
            // Each click gets its own JoinPoint built from the shared static part.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect instance = ViewClickAspect.getInstance();
            instance.aroundOnClick(new PositiveButtonClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(61117);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged, because rethrowUnchecked
            // throws it itself. The outer throw only ends the catch block.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
