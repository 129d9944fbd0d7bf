package com.sdk.orion.lib.skillbase.adapter;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.BannerNewReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one advice item. The module id, module name and url are captured when the
 * listener is built and never change afterwards.
 */
class OrionSkillCenterAdapter$SkillAdviceViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final OrionSkillCenterAdapter.SkillAdviceViewHolder this$1;
    final String val$skillModuleId;
    final String val$skillModuleName;
    final String val$url;

    static {
        AppMethodBeat.i(54685);
        // This runs in the static block, so ajc$tjp_0 exists before any onClick builds a join
        // point from it.
        ajc$preClinit();
        AppMethodBeat.o(54685);
    }

    OrionSkillCenterAdapter$SkillAdviceViewHolder$1(OrionSkillCenterAdapter.SkillAdviceViewHolder this$1, String str, String str2, String str3) {
        this.this$1 = this$1;
        this.val$skillModuleId = str;
        this.val$skillModuleName = str2;
        this.val$url = str3;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(54697);
        Factory factory = new Factory("OrionSkillCenterAdapter.java", OrionSkillCenterAdapter$SkillAdviceViewHolder$1.class);
        // These signature strings must match the real onClick declaration, or the join point
        // describes the wrong method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.skillbase.adapter.OrionSkillCenterAdapter$SkillAdviceViewHolder$1", "android.view.View", "view", "", "void"), 415);
        AppMethodBeat.o(54697);
    }

    /**
     * The tracking call and the click report both run before the jump. If the host listener then
     * throws, both have still happened.
     */
    static final void onClick_aroundBody0(OrionSkillCenterAdapter$SkillAdviceViewHolder$1 orion$viewBinding, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(54691);
        PluginAgent.aspectOf().onClick(joinPoint);
        BannerNewReport.report("click", orion$viewBinding.val$skillModuleId, orion$viewBinding.val$skillModuleName, 1);
        // The url is passed on as captured, with no check here for null or empty values.
        BaseApp.getInstance().getHostJumpListener().onClick(orion$viewBinding.val$url);
        AppMethodBeat.o(54691);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(54680);
            // The listener is both the this and the target of the join point, and the clicked view
            // is its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            // The click body runs through the around advice of the click aspect
            viewClickAspect.aroundOnClick(new OrionSkillCenterAdapter$SkillAdviceViewHolder$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(54680);
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves this method as it was thrown, without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so this unchecked cast never fails
        // at runtime.
        throw (T) thrown;
    }
}
