/*
 * Click listener holding an AboutFragment and its PackageInfo. onClick builds an AspectJ join
 * point from a static part prepared by the class's static initializer, packs this listener, the
 * view and the join point into a state array, and hands a closure over it to
 * ViewClickAspect.aroundOnClick. showLikeToast reports the click to PluginAgent and shows a
 * version-code toast only when the fragment reports a double click.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.content.pm.PackageInfo;
import android.view.View;

import org.aspectj.lang.JoinPoint;

class LikeClickListener implements View.OnClickListener {
    final AboutFragment fragment;
    final PackageInfo packageInfo;

    LikeClickListener(AboutFragment fragment, PackageInfo packageInfo) {
        this.fragment = fragment;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105095);
            // onClickStaticPart is set by the static initializer before any instance exists, so it
            // is never null here.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            app.aspect.ViewClickAspect aspect = app.aspect.ViewClickAspect.getInstance();
            // The closure reads this array by position, so the order this, v, joinPoint must stay
            // fixed.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new XYLoginViewClickClosure(state).linkClosureAndJoinPoint(69648));
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105095);
        } catch (Throwable thrown) {
            // rethrow always throws the original Throwable unchanged, checked or not; the outer
            // throw only ends the method's flow.
            throw rethrow(thrown);
        }
    }

    // Static part of the onClick join point, set up in the static initializer
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105102);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "AboutFragment.java", LikeClickListener.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.aispeaker.xtzs.ui.account.AboutFragment$1",
                        "android.view.View", "v", "", "void"), 66);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105102);
    }

    static {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105096);
        initStaticParts();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105096);
    }

    static final void showLikeToast(
            LikeClickListener likeClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105099);
        com.ximalaya.ting.android.xmtrace.PluginAgent.aspectOf()
                .onClick(joinPoint);
        // With versionCode 120 and a double click the toast reads "送你120个赞"; a single click shows
        // nothing.
        if (likeClickListener.fragment.isDoubleClick())
            com.sdk.orion.utils.ToastUtil
                    .showToast(
                            "送你" + likeClickListener.packageInfo.versionCode + "个赞");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105099);
    }

    // Passes on the aspect's checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
