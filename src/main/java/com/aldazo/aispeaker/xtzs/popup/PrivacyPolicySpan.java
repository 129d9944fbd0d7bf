/*
 * Makes a text span that, when tapped, opens a fixed privacy-policy page in the web-view activity
 * using the owning dialog's context. The static initializer builds one static join-point part.
 * Each click makes a JoinPoint from it and then either routes the work through ViewClickAspect
 * inside a PrivacyClickTask or calls handleClick directly. handleClick is static so that the
 * closure can call it with the span passed in as self.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.text.style.ClickableSpan;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivacyPolicySpan extends ClickableSpan {
    /**
     * Set once at class load by initPointcuts, so it exists before any onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Supplies the context for the web activity; a null dialog makes the click fail with a
     * NullPointerException.
     */
    final UserPrivacyAgreementDialog dialog;

    static {
        AppMethodBeat.i(106168);
        initPointcuts();
        AppMethodBeat.o(106168);
    }

    PrivacyPolicySpan(UserPrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    private static void initPointcuts() {
        AppMethodBeat.i(106174);
        Factory factory = new Factory("UserPrivacyAgreementDialog.java", PrivacyPolicySpan.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.pop.UserPrivacyAgreementDialog$2", "android.view.View", "widget", "", "void"), 131);
        AppMethodBeat.o(106174);
    }

    @Override
    public void onClick(View widget) {
        try {
            AppMethodBeat.i(106167);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, widget);
            // Only an instance that also implements View.OnClickListener goes through the aspect,
            // and the closure then runs handleClick. Any other instance calls it directly with the
            // same join point.
            if (this instanceof View.OnClickListener) {
                ViewClickAspect.getInstance().aroundOnClick(new PrivacyClickTask(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                handleClick(this, widget, joinPoint);
            }
            AppMethodBeat.o(106167);
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    static final void handleClick(PrivacyPolicySpan self, View widget, JoinPoint joinPoint) {
        AppMethodBeat.i(106171);
        if (self instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(joinPoint);
        }
        BaseWebViewFragment.startWebViewActivity(self.dialog.context, "星河APP隐私政策", "https://pages.example/mkt/act/3d03839b9e9bbfb1");
        AppMethodBeat.o(106171);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
