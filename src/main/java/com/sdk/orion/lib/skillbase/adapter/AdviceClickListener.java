/*
 * Handles a click on a skill advice row by sending it through an AspectJ around advice before the
 * real work runs. The static block builds one shared static join point part. Each onClick makes a
 * join point from that part and wraps itself, the view and the join point in an
 * AdviceClickClosure, which the click aspect runs. The body, onClick_aroundBody0, notifies the
 * trace agent, reports the click and passes the stored url to the host's jump listener.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.BannerNewReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdviceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final OrionSkillCenterAdapter.SkillAdviceViewHolder holder;
    /**
     * Set once in the constructor and read only by onClick_aroundBody0: the id and name go to the
     * click report, and the url goes to the host jump listener.
     */
    final String skillModuleId;
    final String skillModuleName;
    final String url;

    static {
        AppMethodBeat.i(54685);
        // This runs in the static block, so onClickStaticPart exists before any onClick builds a join
        // point from it.
        initJoinPoints();
        AppMethodBeat.o(54685);
    }

    AdviceClickListener(OrionSkillCenterAdapter.SkillAdviceViewHolder holder, String skillModuleId, String skillModuleName, String url) {
        this.holder = holder;
        this.skillModuleId = skillModuleId;
        this.skillModuleName = skillModuleName;
        this.url = url;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(54697);
        Factory factory = new Factory("OrionSkillCenterAdapter.java", AdviceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.skillbase.adapter.OrionSkillCenterAdapter$SkillAdviceViewHolder$1", "android.view.View", "view", "", "void"), 415);
        AppMethodBeat.o(54697);
    }

    /**
     * Takes the listener as a parameter because the closure calls this statically with the
     * instance it captured. The steps run in a fixed order: trace agent, then click report, then
     * host jump with the url.
     */
    static final void onClick_aroundBody0(AdviceClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(54691);
        PluginAgent.aspectOf().onClick(joinPoint);
        BannerNewReport.report("click", listener.skillModuleId, listener.skillModuleName, 1);
        BaseApp.getInstance().getHostJumpListener().onClick(listener.url);
        AppMethodBeat.o(54691);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(54680);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            // The click body runs through the around advice of the click aspect
            viewClickAspect.aroundOnClick(new AdviceClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(54680);
        } catch (Throwable throwable) {
            // Whatever the advice throws leaves unchanged, including checked types, which onClick
            // cannot declare.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
