/*
 * Retry handler for the error layout: each click is wrapped as an AspectJ join point and passed to
 * ViewClickAspect.aroundOnClick inside a RetryClickClosure, whose run calls onClickAroundBody.
 * That body reports the click to PluginAgent, shows the spinner, hides the error layout and
 * reloads the component's mUrl.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener{

    final PageWebViewClient client;

    /**
     * Built once by preClinit in the static initialiser and shared by every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        AppMethodBeat.i(58284);
        preClinit();

        AppMethodBeat.o(58284);
    }

    RetryClickListener(PageWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(58282);
            // This listener is both this and target; the clicked view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

            ViewClickAspect aspect = ViewClickAspect.getInstance();

            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            RetryClickClosure closure = new RetryClickClosure(state);
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(58282);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the declared return type only lets the caller write throw.
        throw (T) thrown;
    }

    private static void preClinit() {
        AppMethodBeat.i(58286);
        Factory joinPointFactory = new Factory(
                "BaseBrowserComponent.java",
                RetryClickListener.class);

        onClickJoinPoint = joinPointFactory.makeSJP(
                "method-execution",

                joinPointFactory.makeMethodSig(
                        "1",

                        "onClick",

                        "com.sdk.orion.ui.baselibrary.web.BaseBrowserComponent$1$1",

                        "android.view.View",

                        "v",

                        "",

                        "void"),

                101);
        AppMethodBeat.o(58286);
    }

    /**
     * Shows the spinner and hides the error layout, then reloads mUrl; onPageStarted later clears
     * loadError.
     */
    static final void onClickAroundBody(RetryClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(58285);
        PluginAgent.aspectOf().onClick(joinPoint);
        listener.client.browser.loadingBar.setVisibility(View.VISIBLE);
        listener.client.browser.webViewFrameLayout.setVisibility(View.GONE);
        listener.client.browser.mWebView.loadUrl(listener.client.browser.mUrl);
        AppMethodBeat.o(58285);

    }
}
