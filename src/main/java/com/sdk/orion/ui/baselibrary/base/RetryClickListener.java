/*
 * Handles taps on a LoadingHelper's retry button and error text. onClick builds a join point and
 * passes a RetryClickClosure to ViewClickAspect.aroundOnClick. The closure's run calls
 * onClickAroundBody, which reports the click to PluginAgent, switches the helper to the loading
 * view and then calls the helper's OnClickRetryListener if one is set.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RetryClickListener implements View.OnClickListener {
    final LoadingHelper loadingHelper;
    /**
     * Built once in the static initializer and combined with each click's view in onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    
    static {
        AppMethodBeat.i(25290);
        initJoinPoints();
        AppMethodBeat.o(25290);
    }

    RetryClickListener(final LoadingHelper loadingHelper) {
        this.loadingHelper = loadingHelper;
    }
    
    private static void initJoinPoints() {
        AppMethodBeat.i(25297);
        final Factory factory = new Factory("LoadingHelper.java", RetryClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.base.LoadingHelper$1", "android.view.View", "v", "", "void"), 47);
        AppMethodBeat.o(25297);
    }
    
    static final void onClickAroundBody(final RetryClickListener listener, final View view, final JoinPoint joinPoint) {
        AppMethodBeat.i(25295);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Loading is shown before the callback, so the callback can replace it at once with the
        // content or the retry view.
        listener.loadingHelper.showLoadingView();
        // With no listener, the tap only brings back the loading view.
        if (null != listener.loadingHelper.mListener) {
            listener.loadingHelper.mListener.onClickRetry();
        }
        AppMethodBeat.o(25295);
    }
    
    @Override
    public void onClick(final View view) {
        try {
            AppMethodBeat.i(25288);
            final JoinPoint joinPoint = Factory.makeJP(RetryClickListener.onClickJoinPoint, this, this, view);
            final ViewClickAspect aspect = ViewClickAspect.getInstance();
            // This order must match the unpacking in RetryClickClosure.run: listener, view, join
            // point.
            final Object[] args = { this, view, joinPoint };
            aspect.aroundOnClick(new RetryClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(25288);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
