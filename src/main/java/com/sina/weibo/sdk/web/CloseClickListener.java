/*
 * Closes the web activity when the close view is tapped, passing the click through AspectJ
 * around-advice first. The static initializer prepares the join-point static part once. onClick
 * then builds a join point and wraps this listener, the view and that join point in a
 * CloseClickProceed closure. It hands the closure to ViewClickAspect, and when the advice
 * proceeds, the closure calls handleClick. handleClick reports the click to PluginAgent, calls the
 * client's onInitialize hook and finally closes the activity.
 */
package com.sina.weibo.sdk.web;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, which must run before any click so that makeJP receives
     * a non-null static part.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final WeiboSdkWebActivity activity;

    static {
        AppMethodBeat.i(10595);
        initJoinPoints();
        AppMethodBeat.o(10595);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(10598);
        Factory factory = new Factory("WeiboSdkWebActivity.java", CloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sina.weibo.sdk.web.WeiboSdkWebActivity$2", "android.view.View", "view", "", "void"), 164);
        AppMethodBeat.o(10598);
    }

    CloseClickListener(WeiboSdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(10593);
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // handleClick runs only if the aspect proceeds the closure. The array order (listener,
            // view, join point) must match the index casts in CloseClickProceed.run.
            ViewClickAspect.aspectOf().aroundOnClick(new CloseClickProceed(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(10593);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(CloseClickListener before, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(10597);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The client's onInitialize hook runs while the activity is still open; in
        // CallbackWebViewClient it does nothing unless a subclass overrides it.
        before.activity.webViewClient.onInitialize();
        before.activity.closeActivity();
        AppMethodBeat.o(10597);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
