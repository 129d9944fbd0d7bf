package com.sdk.orion.lib.myalarm.widgets;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Cancel button: closes the dialog without ever calling the confirm listener.
 */
class PickTimeDialogAlarmSmoke$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickTimeDialogAlarmSmoke this$0;

    static {
        AppMethodBeat.i(2734);
        ajc$preClinit();
        AppMethodBeat.o(2734);
    }

    PickTimeDialogAlarmSmoke$1(PickTimeDialogAlarmSmoke this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(2738);
        Factory factory = new Factory("PickTimeDialogAlarmSmoke.java", PickTimeDialogAlarmSmoke$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke$1", "android.view.View", "v", "", "void"), 74);
        AppMethodBeat.o(2738);
    }

    /**
     * The tracking call comes first, then dismiss, then onDestroy, which drops the picker
     * reference.
     */
    static final void onClick_aroundBody0(PickTimeDialogAlarmSmoke$1 listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(2736);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.this$0.dismiss();
        listener.this$0.onDestroy();
        AppMethodBeat.o(2736);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(2733);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            // The click aspect wraps the body; the state holds listener, view and join point in
            // the order the closure reads them.
            viewClickAspect.aroundOnClick(new PickTimeDialogAlarmSmoke$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(2733);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets any Throwable from the aspect leave onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
