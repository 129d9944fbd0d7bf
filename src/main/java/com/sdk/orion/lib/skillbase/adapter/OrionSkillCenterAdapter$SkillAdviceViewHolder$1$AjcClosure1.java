package com.sdk.orion.lib.skillbase.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of the advice listener. It always returns null because that body returns
 * void.
 */
public class OrionSkillCenterAdapter$SkillAdviceViewHolder$1$AjcClosure1 extends AroundClosure {
    public OrionSkillCenterAdapter$SkillAdviceViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(59677);
        // The state holds exactly three slots: the listener, the clicked view and the join point.
        Object[] state = this.state;
        OrionSkillCenterAdapter$SkillAdviceViewHolder$1.onClick_aroundBody0((OrionSkillCenterAdapter$SkillAdviceViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(59677);
        return null;
    }
}
