/*
 * Defers a skill's login: run calls goLogin on the held skill with the held activity, so the call
 * can be handed on as a Runnable.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GoLoginRunnable implements Runnable {
    final Activity activity;
    final BaseSmartHomeSkill skill;

    GoLoginRunnable(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(40967);
        skill.goLogin(this.activity);
        AppMethodBeat.o(40967);
    }
}
