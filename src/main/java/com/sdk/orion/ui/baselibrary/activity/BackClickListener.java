/*
 * Handles taps on the title bar's back button for the two fragment-hosting activities. onClick
 * builds an AspectJ join point, packs listener, view and join point into a BackClickClosure and
 * hands it to ViewClickAspect's around advice, so the click body in onClickBody runs only if that
 * advice proceeds through the closure. The body reports the click to PluginAgent, lets the hosted
 * fragment handle it, and finishes the activity otherwise.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BackClickListener implements View.OnClickListener {

    // Join point metadata for the traced onClick execution
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Only the two host types can be passed in, which is what keeps the casts in fragmentOf valid.
     */
    final BaseActivity activity;

    static {
        AppMethodBeat.i(43215);
        initStaticParts();
        AppMethodBeat.o(43215);
    }

    BackClickListener(ContainsFragmentActivity activity) {
        this.activity = activity;
    }

    BackClickListener(SingleTaskContainsFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Both hosts keep their fragment in mFragment.
     */
    static BaseFragment fragmentOf(BaseActivity activity) {
        // SingleTaskContainsFragmentActivity is tested first; any other activity is cast to
        // ContainsFragmentActivity.
        if (activity instanceof SingleTaskContainsFragmentActivity) {
            return ((SingleTaskContainsFragmentActivity) activity).mFragment;
        }
        return ((ContainsFragmentActivity) activity).mFragment;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(43218);
        Factory factory = new Factory("ContainsFragmentActivity.java", BackClickListener.class);
        // The signature names ContainsFragmentActivity$1.onClick(View v), so traces list this
        // click under that type rather than this class.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity$1",
                        "android.view.View", "v", "", "void"), 184);
        AppMethodBeat.o(43218);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(43214);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The static initializer has already filled onClickStaticPart, so the join point here
            // carries its metadata.
            aspect.aroundOnClick(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(43214);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(43216);
        PluginAgent.aspectOf().onClick(joinPoint);
        // A fragment returning true from handleClickBack keeps the activity open; false finishes
        // it.
        if (!fragmentOf(listener.activity).handleClickBack()) {
            listener.activity.finish();
        }
        AppMethodBeat.o(43216);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and any throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
