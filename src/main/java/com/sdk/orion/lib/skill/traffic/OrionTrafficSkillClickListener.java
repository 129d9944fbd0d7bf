package com.sdk.orion.lib.skill.traffic;

import android.app.Activity;
import android.view.View;

import app.aspect.f_2;

import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficSetAddressFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.b.b_2;

import org.aspectj.lang.a_2;

/**
 * Click handler for the skill's action button. The work itself is in onClickAroundBody, which is
 * reached through the closure.
 */
class OrionTrafficSkillClickListener implements View.OnClickListener {

	private static a_2.a_3 clickJoinPoint = null;

	final OrionTrafficSkill skill;
	final Activity activity;

	static {
		AppMethodBeat.i(72885);
		// Built once per class load and shared by every instance.
		initJoinPoints();
		AppMethodBeat.o(72885);
	}

	OrionTrafficSkillClickListener(OrionTrafficSkill skill, Activity activity) {
		this.skill = skill;
		this.activity = activity;
	}

	private static void initJoinPoints() {
		AppMethodBeat.i(72891);
		b_2 factory = new b_2("OrionTrafficSkill.java", OrionTrafficSkillClickListener.class);
		clickJoinPoint = factory.a("method-execution",
				factory.a("1", "onClick", "com.sdk.orion.lib.skill.traffic.OrionTrafficSkill$1", "android.view.View", "v", "", "void"), 33);
		AppMethodBeat.o(72891);
	}

	static final void onClickAroundBody(OrionTrafficSkillClickListener listener, View view, a_2 joinPoint) {
		AppMethodBeat.i(72887);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Opens the address screen from the activity given at construction, not from the clicked
		// view's context.
		OrionTrafficSetAddressFragment.startTrafficActivity(listener.activity);
		AppMethodBeat.o(72887);
	}

	@Override
	public void onClick(final View view) {
		try {
			AppMethodBeat.i(72882);
			a_2 joinPoint = b_2.a(clickJoinPoint, this, this, view);
			f_2 aspect = f_2.b();
			// This order must match the casts in OrionTrafficSkillClickClosure.run.
			Object[] state = {this, view, joinPoint};
			aspect.a(new OrionTrafficSkillClickClosure(state).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(72882);
		} catch (Throwable throwable) {
			// Any throwable from the advice propagates unchanged, even though onClick declares
			// none.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows the advice's throwable unchanged, checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
