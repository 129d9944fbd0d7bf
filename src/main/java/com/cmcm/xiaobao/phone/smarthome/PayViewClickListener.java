/*
 * Reloads the pay page when its view is clicked, with the click passed through ViewClickAspect.
 * onClick builds a JoinPoint from the static part set once at class load, wraps it with this
 * listener and the view in a PayViewClickClosure, and hands it to aspect.aroundOnClick. The
 * closure calls reloadPage, which reports the click to PluginAgent, clears the holder's loadError
 * flag and loads the holder's url into its WebView again.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 支付webview的点击事件，点击后重新加载一次数据
 */
class PayViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * This is the holder object, not the WebView itself. reloadPage uses its nested webView, url
     * and loadError fields.
     */
    final SmartHomePayDeviceWebView webView;

    PayViewClickListener(SmartHomePayDeviceWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(32922);
            // onClickStaticPart is set in the static initializer before any click can reach this point.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // PayViewClickClosure.run reads this array as listener, view and join point, so the
            // order must stay the same.
            ProceedingJoinPoint proceedingJoinPoint = new PayViewClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
            AppMethodBeat.o(32922);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(32935);
        Factory factory = new Factory("SmartHomePayDeviceWebView.java", PayViewClickListener.class);
        // The signature describes an onClick in SmartHomePayDeviceWebView$1 whose View parameter
        // is named v.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.cmcm.xiaobao.phone.smarthome.SmartHomePayDeviceWebView$1", "android.view.View", "v", "", "void"), 109);
        AppMethodBeat.o(32935);
    }

    static final void reloadPage(PayViewClickListener payViewClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(32925);
        PluginAgent.aspectOf().onClick(joinPoint);
        // loadError is cleared before loading. Then, when PayWebViewClient.onPageFinished runs, it
        // shows the page unless an error callback sets the flag again during this load.
        payViewClickListener.webView.loadError = false;
        // This reloads the holder's url field, not currentUrl, which PayWebViewClient updates on
        // each navigation.
        payViewClickListener.webView.webView.loadUrl(payViewClickListener.webView.url);
        AppMethodBeat.o(32925);
    }

    /**
     * Rethrows any Throwable from the aspect unchanged, so onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(32923);
        initJoinPoints();
        AppMethodBeat.o(32923);
    }
}
