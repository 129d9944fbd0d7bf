package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the title bar's back icon. The click is routed through ViewClickAspect's around-advice,
 * which reaches performOnClick through BackClickClosure.
 */
class BackClickListener implements View.OnClickListener {
    final SingleTaskContainsFragmentActivity activity;

    BackClickListener(SingleTaskContainsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(33989);
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            BackClickClosure closure = new BackClickClosure(new Object[]{this, v, joinPoint});
            // The real handling runs only if the advice proceeds into the closure. Anything it
            // throws is rethrown as is.
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(33989);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void performOnClick(BackClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(33991);
        PluginAgent.aspectOf().onClick(joinPoint);
        // This calls finish() directly and does not go through onBackPressed, so the fragment's
        // onBackPress is not consulted here. Only handleClickBack can keep the activity open.
        if (!listener.activity.mFragment.handleClickBack()) {
            listener.activity.finish();
        }
        AppMethodBeat.o(33991);
    }

// --------------------------------------------------------------------------------------

    private static JoinPoint.StaticPart onClickPoint = null;

    static {
        // onClickPoint must be set before any click. Static init guarantees this, since it
        // finishes before any instance exists.
        AppMethodBeat.i(33990);
        Factory factory = new Factory("SingleTaskContainsFragmentActivity.java", BackClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.activity.SingleTaskContainsFragmentActivity$1", "android.view.View", "v", "", "void"), 99);
        AppMethodBeat.o(33990);
    }
}
