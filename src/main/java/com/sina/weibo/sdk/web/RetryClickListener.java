/*
 * Reloads the page in the web activity when the retry view is tapped, passing the click through
 * AspectJ around-advice first. The static initializer prepares the join-point static part. onClick
 * wraps this listener, the view and a new join point in a RetryClickProceed closure and gives it
 * to ViewClickAspect. When the advice proceeds, handleClick reports the click to PluginAgent,
 * zeroes the activity's retry counter, clears its error state and reloads the WebView.
 */
package com.sina.weibo.sdk.web;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final WeiboSdkWebActivity activity;

    static {
        AppMethodBeat.i(9787);
        initJoinPoints();
        AppMethodBeat.o(9787);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(9792);
        Factory factory = new Factory("WeiboSdkWebActivity.java", RetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sina.weibo.sdk.web.WeiboSdkWebActivity$3", "android.view.View", "view", "", "void"), 232);
        AppMethodBeat.o(9792);
    }

    RetryClickListener(WeiboSdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(9785);
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // handleClick runs only if the aspect proceeds the closure. The array order must match
            // the casts in RetryClickProceed.run.
            ViewClickAspect.aspectOf().aroundOnClick(new RetryClickProceed(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(9785);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(RetryClickListener before, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(9789);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The counter and error state are reset before reload() is called, so load events raised
        // by the reload see the cleared values rather than those of the failed attempt.
        before.activity.retryCount = 0;
        before.activity.resetErrorState();
        before.activity.webView.reload();
        AppMethodBeat.o(9789);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
