/*
 * Click handler on the guide screen, routed through a view-click aspect. onClick builds a
 * JoinPoint from the static part prepared in the class initializer, wraps this listener, the view
 * and the join point in a GuideClickClosure, and hands it to ViewClickAspect.aroundOnClick.
 * Running the closure calls handleClick, which either launches the installed app or starts
 * authorization on the SmartHomeGuideFragment. Any throwable from the aspect is rethrown unchecked
 * through sneakyThrow.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideClickListener implements View.OnClickListener {
    /**
     * Null until the static initializer runs initJoinPoints; onClick relies on it being set.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The fragment whose app check, skip flag and guide bean drive handleClick.
     */
    final SmartHomeGuideFragment guideFragment;

    GuideClickListener(SmartHomeGuideFragment smartHomeGuideFragment) {
        this.guideFragment = smartHomeGuideFragment;
    }

    static {
        AppMethodBeat.i(46464);
        initJoinPoints();
        AppMethodBeat.o(46464);
    }

    // Builds the static join point describing onClick for the click aspect
    private static void initJoinPoints() {
        AppMethodBeat.i(46476);
        Factory factory = new Factory("SmartHomeGuideFragment.java", GuideClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeGuideFragment$1", "android.view.View", "v", "", "void"), 114);
        AppMethodBeat.o(46476);
    }

    public void onClick(View view) {
        try {
            AppMethodBeat.i(46461);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect.aspectOf().aroundOnClick(new GuideClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(46461);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only gives onClick an
            // exit on this path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the click to PluginAgent first. Only when isAppInstalled is true and skipAppLaunch is
     * false does it call launchApp with package_name and report "12". Every other case calls
     * startAuthorize with true.
     */
    static final void handleClick(GuideClickListener guideClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(46470);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (SmartHomeGuideFragment.isAppInstalled(guideClickListener.guideFragment)) {
            if (guideClickListener.guideFragment.skipAppLaunch) {
                SmartHomeGuideFragment.startAuthorize(guideClickListener.guideFragment, true);
            } else {
                SmartHomeGuideFragment.launchApp(guideClickListener.guideFragment, guideClickListener.guideFragment.guideBean.package_name);
                NewSmartHomeReporter.reportDetailClickData("12");
            }
        } else {
            SmartHomeGuideFragment.startAuthorize(guideClickListener.guideFragment, true);
        }
        AppMethodBeat.o(46470);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
