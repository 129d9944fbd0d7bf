/*
 * Handles taps on the download button by sending them through AspectJ around advice, then opening
 * a fixed web address with an ACTION_VIEW intent from the owning activity. onClick wraps itself,
 * the view and a join point in a CainiaoDownloadClosure for ViewClickAspect. When the advice
 * proceeds, the closure calls performClick, which reports the click to PluginAgent before it
 * starts the intent. The join point's static part is built once, at class load.
 */
package com.sdk.orion.lib.expost.mvp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class CainiaoDownloadListener implements View.OnClickListener {
    final OrionExpostView owner;

    CainiaoDownloadListener(OrionExpostView owner) {
        this.owner = owner;
    }
    /**
     * Set by initJoinPoints in the static initializer, so it is ready before any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        AppMethodBeat.i(1885);
        initJoinPoints();
        AppMethodBeat.o(1885);
    }

    private static void  initJoinPoints() {
        AppMethodBeat.i(1889);
        Factory factory = new Factory("OrionExpostView.java", CainiaoDownloadListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.expost.mvp.OrionExpostView$2", "android.view.View", "view", "", "void"), 88);
        AppMethodBeat.o(1889);
    }
    static final void performClick(CainiaoDownloadListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(1887);
        PluginAgent.aspectOf().onClick(joinPoint);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://m.guoguo-app.com/?source=YOUR_SOURCE_ID&from=alipay"));
        // If no installed app handles ACTION_VIEW for this address, startActivity throws
        // ActivityNotFoundException, which travels back through the advice and out of onClick.
        listener.owner.mActivity.startActivity(intent);
        AppMethodBeat.o(1887);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(1884);
            ViewClickAspect.aspectOf().aroundOnClick(new CainiaoDownloadClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(1884);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
