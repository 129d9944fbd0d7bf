/*
 * Handles taps on the title bar's right text button of both fragment-hosting activities. onClick
 * builds an AspectJ join point, wraps it with the listener and view in a RightClickClosure and
 * passes that to ViewClickAspect's around advice; onClickBody runs only if the advice proceeds.
 * The body reports the click to PluginAgent and then calls the hosted fragment's clickRightBtn.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RightClickListener implements View.OnClickListener {

    // Join point metadata for the traced onClick execution
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Only the two host types can be passed in, so BackClickListener.fragmentOf can cast it.
     */
    final BaseActivity activity;

    static {
        AppMethodBeat.i(54414);
        initStaticParts();
        AppMethodBeat.o(54414);
    }

    RightClickListener(ContainsFragmentActivity activity) {
        this.activity = activity;
    }

    RightClickListener(SingleTaskContainsFragmentActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(54422);
        Factory factory = new Factory("ContainsFragmentActivity.java", RightClickListener.class);
        // The signature names ContainsFragmentActivity$2.onClick(View view), so traces list the
        // click under that type.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity$2",
                        "android.view.View", "view", "", "void"), 309);
        AppMethodBeat.o(54422);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(54412);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The static initializer has already filled onClickStaticPart for this join point.
            aspect.aroundOnClick(new RightClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(54412);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(RightClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(54419);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Unlike the back button there is no fallback: what happens depends entirely on the
        // fragment's clickRightBtn.
        BackClickListener.fragmentOf(listener.activity).clickRightBtn();
        AppMethodBeat.o(54419);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so any throwable, checked or not, propagates unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
