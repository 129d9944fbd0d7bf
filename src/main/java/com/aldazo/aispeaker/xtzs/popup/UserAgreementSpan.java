/*
 * Makes a text span that, when tapped, opens a fixed user-agreement page in the web-view activity
 * using the owning dialog's context. The class initializer prepares one static join-point part.
 * Every click builds a JoinPoint from it and either passes the work to ViewClickAspect inside a
 * UserAgreementClickTask or calls handleClick directly. handleClick is static so that the closure
 * can call it with the span given as self.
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

class UserAgreementSpan extends ClickableSpan {
    /**
     * Filled once at class load by initPointcuts, so it is ready before the first onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Its context opens the web activity; a null dialog throws a NullPointerException on click.
     */
    final UserPrivacyAgreementDialog dialog;

    static {
        AppMethodBeat.i(103901);
        initPointcuts();
        AppMethodBeat.o(103901);
    }

    UserAgreementSpan(UserPrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    private static void initPointcuts() {
        AppMethodBeat.i(103903);
        Factory factory = new Factory("UserPrivacyAgreementDialog.java", UserAgreementSpan.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.pop.UserPrivacyAgreementDialog$1", "android.view.View", "widget", "", "void"), 116);
        AppMethodBeat.o(103903);
    }

    @Override
    public void onClick(View widget) {
        try {
            AppMethodBeat.i(103900);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, widget);
            // The aspect path is taken only when the instance also implements
            // View.OnClickListener; the closure then runs handleClick. Other instances call
            // handleClick directly with the same join point.
            if (this instanceof View.OnClickListener) {
                ViewClickAspect.getInstance().aroundOnClick(new UserAgreementClickTask(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                handleClick(this, widget, joinPoint);
            }
            AppMethodBeat.o(103900);
        } catch (Throwable th) {
            // Any throwable, checked ones included, is rethrown unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    static final void handleClick(UserAgreementSpan self, View widget, JoinPoint joinPoint) {
        AppMethodBeat.i(103902);
        if (self instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(joinPoint);
        }
        BaseWebViewFragment.startWebViewActivity(self.dialog.context, "星河APP用户协议", "https://pages.example/mkt/act/bcd36c49763e590f");
        AppMethodBeat.o(103902);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
