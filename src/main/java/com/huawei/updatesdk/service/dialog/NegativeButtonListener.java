/*
 * Handles clicks on a dialog's negative button through AspectJ click tracing. onClick turns the
 * click into a JoinPoint and hands a NegativeButtonClickClosure carrying this listener, the view
 * and that join point to ViewClickAspect.aroundOnClick. onClickAroundBody holds the click's work:
 * it reports the join point to PluginAgent, then calls onNegativeClick on the owning dialog's
 * callback.
 */
package com.huawei.updatesdk.service.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NegativeButtonListener implements View.OnClickListener {
    /**
     * Built once in the static block; each click creates a fresh JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final DialogShowListener listener;

    static {
        AppMethodBeat.i(61358);
        initJoinPoints();
        AppMethodBeat.o(61358);
    }

    NegativeButtonListener(DialogShowListener dialogShowListener) {
        this.listener = dialogShowListener;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(61360);
        Factory factory = new Factory("<Unknown>", NegativeButtonListener.class);
        // Describes the execution of a void onClick(View) method with parameter arg0.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.updatesdk.service.f.a$1$2", "android.view.View", "arg0", "", "void"), 0);
        AppMethodBeat.o(61360);
    }

    static final void onClickAroundBody(NegativeButtonListener negativeButtonListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(61359);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Without a callback, a click is traced but has no other effect.
        if (negativeButtonListener.listener.owner.callback != null) {
            negativeButtonListener.listener.owner.callback.onNegativeClick();
        }
        AppMethodBeat.o(61359);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(61357);
            // This listener is passed as both the executing object and the target, and the view as
            // the single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect instance = ViewClickAspect.getInstance();
            instance.aroundOnClick(new NegativeButtonClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(61357);
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws, checked exceptions included and unchanged, so this
            // throw is never reached. A throw skips the AppMethodBeat.o call.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
