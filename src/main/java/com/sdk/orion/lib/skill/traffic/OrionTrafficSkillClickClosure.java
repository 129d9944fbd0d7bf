package com.sdk.orion.lib.skill.traffic;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;

public class OrionTrafficSkillClickClosure extends a_2 {
	public OrionTrafficSkillClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		AppMethodBeat.i(72725);
		// Unpacks state in the order the listener packs it: listener, clicked view, join point.
		// Both sides must change together or the casts fail.
		OrionTrafficSkillClickListener.onClickAroundBody((OrionTrafficSkillClickListener) this.state[0], (View) this.state[1], (org.aspectj.lang.a_2) this.state[2]);
		AppMethodBeat.o(72725);
		return null;
	}
}
