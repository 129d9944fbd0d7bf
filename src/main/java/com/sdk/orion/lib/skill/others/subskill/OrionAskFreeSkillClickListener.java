/*
 * Routes clicks on the ask-free button through ViewClickAspect's around advice. onClick builds a
 * join point, packs the listener, view and join point into an OrionAskFreeSkillClickClosure and
 * passes it to aroundOnClick. When the advice proceeds, the closure calls onClickAroundBody, which
 * reports the click to PluginAgent and then acts on the shared OrionAskFreeSkill, whose mIsOpen
 * decides what happens.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OrionAskFreeSkillClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The skill whose state the click reads and whose methods it calls; set once in the
     * constructor.
     */
    final OrionAskFreeSkill skill;

    static {
        AppMethodBeat.i(43025);
        initJoinPoints();
        AppMethodBeat.o(43025);
    }

    OrionAskFreeSkillClickListener(OrionAskFreeSkill s) { skill = s; }

    private static void initJoinPoints() {
        AppMethodBeat.i(43030);
        Factory factory = new Factory("OrionAskFreeSkill.java", OrionAskFreeSkillClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.lib.skill.others.subskill.OrionAskFreeSkill$1", "android.view.View",
                        "view", "", "void"), 66);
        AppMethodBeat.o(43030);
    }

    /**
     * An open skill gets a confirmation dialog before it closes; a closed skill switches to open
     * at once with "1", the same value as ACTION_OPEN.
     */
    static final void onClickAroundBody(OrionAskFreeSkillClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(43027);
        PluginAgent.aspectOf().onClick(joinPoint);
        if(listener.skill.mIsOpen) {
            listener.skill.showCloseConfirmDialog();
        } else {
            listener.skill.switchAskFreeStatus("1");
        }
        AppMethodBeat.o(43027);
    }

    // Runs the click handler through the click aspect.
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(43022);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundOnClick(new OrionAskFreeSkillClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(43022);
        } catch (Throwable thrown) {
            // Anything thrown by the advice or the handler, checked or not, leaves onClick
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the advice unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
