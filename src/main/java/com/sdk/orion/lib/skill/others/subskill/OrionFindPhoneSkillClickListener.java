/*
 * Sends clicks on the find-phone button through ViewClickAspect's around advice; when the advice
 * proceeds, it opens the phone screen for a result. onClick packs the listener, view and join
 * point into an OrionFindPhoneSkillClickClosure, whose run calls onClickAroundBody. That method
 * reports the click to PluginAgent and starts the fragment chosen by the skill's mIsExpost,
 * passing the skill and its current number. It then reports the skill detail when mSkill is set.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skill.others.fragment.OrionBindPhoneFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionModifyPhoneFragment;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class OrionFindPhoneSkillClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final OrionFindPhoneSkill skill;
    /**
     * The activity handed to FragActivityBuilder to start the fragment for a result.
     */
    final Activity activity;

    static {
        AppMethodBeat.i(42567);
        initJoinPoints();
        AppMethodBeat.o(42567);
    }

    OrionFindPhoneSkillClickListener(OrionFindPhoneSkill s, Activity a) {
        skill = s;
        activity = a;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(42575);
        Factory factory = new Factory("OrionFindPhoneSkill.java", OrionFindPhoneSkillClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.lib.skill.others.subskill.OrionFindPhoneSkill$1",
                        "android.view.View", "view", "", "void"), 54);
        AppMethodBeat.o(42575);
    }

    /**
     * For example, mIsExpost true opens OrionBindPhoneFragment with the setting-phone title, and
     * false opens OrionModifyPhoneFragment with the find-phone title. The 100 must equal
     * OrionFindPhoneSkill.REQUEST_CODE, and "cellphone" carries mPhoneNum, which is still null if
     * no number has been loaded yet.
     */
    static final void onClickAroundBody(OrionFindPhoneSkillClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(42572);
        PluginAgent.aspectOf().onClick(joinPoint);
        FragActivityBuilder.create(listener.activity,
                listener.skill.mIsExpost ? OrionBindPhoneFragment.class : OrionModifyPhoneFragment.class)
                .title(listener.skill.mIsExpost ? R.string.orion_sdk_setting_phone : R.string.orion_sdk_find_phone_title)
                .hideDivider(true).putExtra("key_data", listener.skill.mSkill).putExtra("cellphone", listener.skill.mPhoneNum)
                .startForResult(100);
        // The fragment starts even when mSkill is null; only the report needs it.
        if (listener.skill.mSkill != null) {
            SkillDetailReporter.reportSkill(listener.skill.mSkill.getSkill_id(), listener.skill.mSkill.getSkill_name(), "1");
        }
        AppMethodBeat.o(42572);
    }

    // Runs the click handler through the click aspect.
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(42564);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundOnClick(new OrionFindPhoneSkillClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(42564);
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
