/*
 * Lets the around advice resume a traffic-skill click: run ignores its argument, unpacks the state
 * given at construction as listener, view and join point, in that order, and runs the click body;
 * null stands for onClick's void result.
 */
package com.sdk.orion.lib.skill.traffic;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class OrionTrafficSkillClickClosure extends AroundClosure {
	public OrionTrafficSkillClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(72725);
		OrionTrafficSkillClickListener.onClickAroundBody((OrionTrafficSkillClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		AppMethodBeat.o(72725);
		return null;
	}
}
