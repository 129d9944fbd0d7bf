/*
 * Handles a tap on an action row of BLActionAdapter. onClick builds a join point for this click
 * and gives ViewClickAspect a closure holding the listener, the view and that join point.
 * handleClick does the work: it traces the click, passes the row position to the adapter's
 * ActionListener and sends a report. The position is fixed when bindAction creates the listener.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionItemClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every instance; each click pairs it with
     * its own join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BLActionAdapter adapter;
    final int position;

    static {
        AppMethodBeat.i(34190);
        initJoinPoints();
        AppMethodBeat.o(34190);
    }

    ActionItemClickListener(BLActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(34192);
        Factory factory = new Factory("BLActionAdapter.java", ActionItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.BLActionAdapter$2", "android.view.View", "v", "", "void"),97);
        AppMethodBeat.o(34192);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(34189);
            JoinPoint joinPoint = Factory.makeJP(com.cmcm.xiaobao.phone.smarthome.ActionItemClickListener.joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new ActionItemClickInvocation(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(34189);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Click body, run through the woven aspect closure
    static final void handleClick(com.cmcm.xiaobao.phone.smarthome.ActionItemClickListener listener, View view, JoinPoint joinPoint){
        AppMethodBeat.i(34191);
        PluginAgent.aspectOf().onClick(joinPoint);
        // With no listener set, the selection is skipped but the report below is still sent.
        if (listener.adapter.actionListener != null) {
            listener.adapter.actionListener.onActionSelected(listener.position);
        }
        NewSmartHomeReporter.reportDetailClickData("18");
        AppMethodBeat.o(34191);
    }
    /**
     * Rethrows the throwable unchanged. The cast to T is unchecked and erased, so checked
     * exceptions pass without wrapping; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T{
        throw (T) throwable;
    }
}
