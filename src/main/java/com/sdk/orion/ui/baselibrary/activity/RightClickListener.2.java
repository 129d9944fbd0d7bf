package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the right title-bar button. It is attached by getRightTv the first time that button is
 * shown.
 */
class RightClickListener implements View.OnClickListener {
    final SingleTaskContainsFragmentActivity activity;

    RightClickListener(SingleTaskContainsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(79330);
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            RightClickClosure closure = new RightClickClosure(new Object[]{this, view, joinPoint});
            // clickRightBtn runs only if ViewClickAspect's advice proceeds into the closure.
            // Anything it throws is rethrown unchanged.
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(79330);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void performOnClick(RightClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(79333);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The fragment is called on every click, and there is no check on whether the button is
        // enabled.
        listener.activity.mFragment.clickRightBtn();
        AppMethodBeat.o(79333);
    }

// -----------------------------------------------------------------------------

    private static final JoinPoint.StaticPart onClickPoint;

    static {
        // Static init sets onClickPoint before any instance can receive a click, which the final
        // field requires.
        AppMethodBeat.i(79331);
        Factory factory = new Factory("SingleTaskContainsFragmentActivity.java", RightClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.activity.SingleTaskContainsFragmentActivity$2", "android.view.View", "view", "", "void"), 191);
        AppMethodBeat.o(79331);
    }
}
