/*
 * Handles taps on the traffic skill's action button through AspectJ's around-advice protocol.
 * onClick builds a join point from a static part set up once in the static initializer, packs
 * listener, view and join point into a closure, and passes it to ViewClickAspect.aroundOnClick.
 * When the advice proceeds, the closure calls onClickAroundBody, which reports the click to
 * PluginAgent and opens the traffic address screen for the stored activity.
 */
package com.sdk.orion.lib.skill.traffic;

import app.aspect.ViewClickAspect;
import android.app.Activity;
import android.view.View;


import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficSetAddressFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OrionTrafficSkillClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;

	final OrionTrafficSkill skill;
	final Activity activity;

	static {
		AppMethodBeat.i(72885);
		initJoinPoints();
		AppMethodBeat.o(72885);
	}

	OrionTrafficSkillClickListener(OrionTrafficSkill skill, Activity activity) {
		this.skill = skill;
		this.activity = activity;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(72891);
		Factory factory = new Factory("OrionTrafficSkill.java", OrionTrafficSkillClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.skill.traffic.OrionTrafficSkill$1", "android.view.View", "v", "", "void"), 33);
		AppMethodBeat.o(72891);
	}

	/**
	 * The click body itself; it reads only the listener's activity, so the view reaches here only
	 * as part of the closure's state.
	 */
	static final void onClickAroundBody(OrionTrafficSkillClickListener listener, View view, JoinPoint joinPoint) {
		AppMethodBeat.i(72887);
		PluginAgent.aspectOf().onClick(joinPoint);
		OrionTrafficSetAddressFragment.startTrafficActivity(listener.activity);
		AppMethodBeat.o(72887);
	}

	@Override
	public void onClick(final View view) {
		try {
			AppMethodBeat.i(72882);
			// The listener is both this and target of the join point, with the clicked view as its
			// one argument.
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			Object[] state = {this, view, joinPoint};
			aspect.aroundOnClick(new OrionTrafficSkillClickClosure(state).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(72882);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the advice's throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
