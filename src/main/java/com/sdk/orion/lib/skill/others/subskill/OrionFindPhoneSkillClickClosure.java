/*
 * Holds the listener, view and join point captured in OrionFindPhoneSkillClickListener.onClick, so
 * that the click aspect's around advice can run the real handler through run. The args parameter
 * is ignored, the state order is listener, view, join point, and run always returns null.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OrionFindPhoneSkillClickClosure extends AroundClosure {
    public OrionFindPhoneSkillClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(42885);
        Object[] state = this.state;
        OrionFindPhoneSkillClickListener.onClickAroundBody(
            (OrionFindPhoneSkillClickListener) state[0],
            (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(42885);
        return null; 
    }
}
