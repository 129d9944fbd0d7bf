/*
 * Turns a click on the list footer into a request for the next page. onClick builds a join point
 * and passes the call, as a closure holding the listener, view and join point, to
 * ViewClickAspect's around advice. onClickAroundBody is the click's body: it reports the click to
 * PluginAgent, then calls the list's onLastItemVisible.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click on the list's footer asks for the next page, as reaching the last item does.
 */
class FooterClickListener implements View.OnClickListener {
    /**
     * Built once per class; it describes onClick's signature so that each click's join point can
     * refer to it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("RefreshLoadMoreListView.java", FooterClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.ximalaya.ting.android.xdeviceframework.view.refreshload.FooterClickListener", "android.view.View", "v", "",
                "void"), 0);
    }

    final RefreshLoadMoreListView listView;

    FooterClickListener(RefreshLoadMoreListView listView) {
        this.listView = listView;
    }

    static final void onClickAroundBody(FooterClickListener listener, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.listView.onLastItemVisible();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            ViewClickAspect.aspectOf().aroundOnClick(new FooterClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked cast to T; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
