/*
 * Retry click listener for a LoadingHelper2 that routes each click through ViewClickAspect's
 * around advice before acting. onClick wraps itself, the view and a join point made from the
 * shared static part in an OnClickClosure. When the advice proceeds, handleClick records the click
 * with PluginAgent, puts the helper back into the loading state and then notifies its
 * RetryListener, if one is set.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

class RetryClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances; each click makes a new
     * join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final LoadingHelper2 helper;

    static {
        AppMethodBeat.i(41954);
        initStaticParts();
        AppMethodBeat.o(41954);
    }

    RetryClickListener(LoadingHelper2 helper) {
        this.helper = helper;
    }

    // AspectJ join point metadata for onClick
    private static void initStaticParts() {
        AppMethodBeat.i(41957);
        Factory factory;
        clickStaticPart = (factory = new Factory("LoadingHelper.java", RetryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.LoadingHelper$1", "android.view.View",
                "v", "", "void"), 36);
        AppMethodBeat.o(41957);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(41953);
            // The state order must match the casts in OnClickClosure.run: listener, view, join
            // point.
            OnClickClosure closure = new OnClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)});
            ViewClickAspect.getInstance().aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41953);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws unchanged, including checked throwables that
            // onClick cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(RetryClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(41955);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Loading is shown before the callback, so the spinner is already visible when the
        // listener starts reloading and can switch to content or error itself.
        listener.helper.showLoading();
        if (listener.helper.retryListener != null) {
            listener.helper.retryListener.onClickRetry();
        }
        AppMethodBeat.o(41955);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
