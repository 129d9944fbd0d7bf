/*
 * Pay button listener for XmPayOrderActivity, routed through AspectJ click advice. onClick wraps
 * itself, the view and a join point in a PayOrderClickClosure and passes it to
 * ViewClickAspect.aroundOnClick. When the advice proceeds, the closure calls handleClick, which
 * reports the click to PluginAgent, runs payAfter with the activity's payData and then clears
 * payPending. The static join point description is built once, in the static initializer.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

final class PayOrderClickListener implements View.OnClickListener {
    final XmPayOrderActivity activity;

    PayOrderClickListener(XmPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            AppMethodBeat.i(953);
            // Linking binds this closure to the join point so that proceeding in the advice runs
            // handleClick; the int argument is passed as given.
            ProceedingJoinPoint linkClosureAndJoinPoint = new PayOrderClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this,
                    v)}).linkClosureAndJoinPoint(69648);
            ViewClickAspect.aspectOf().aroundOnClick(linkClosureAndJoinPoint);
            AppMethodBeat.o(953);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged even though onClick
            // declares none; sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(PayOrderClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(959);
        PluginAgent.aspectOf().onClick(joinPoint);

        // payPending is cleared only after payAfter returns; if payAfter throws, it stays true.
        listener.activity.payAfter(listener.activity.payData);
        listener.activity.payPending = false;
        AppMethodBeat.o(959);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(961);
        Factory factory = new Factory("XmPayOrderActivity.java", PayOrderClickListener.class);
        // 织入代码使用的 onClick 连接点静态信息, 硬编码
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.ximalaya.ting.android.xmpayordersdk.XmPayOrderActivity$1",
                        "android.view.View", "arg0", "", "void"), 215);
        AppMethodBeat.o(961);
    }

    // 原样抛出通知可能抛出的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared after the methods but assigned in the static block below, so it is set before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        AppMethodBeat.i(956);
        initJoinPoints();
        AppMethodBeat.o(956);
    }
}
