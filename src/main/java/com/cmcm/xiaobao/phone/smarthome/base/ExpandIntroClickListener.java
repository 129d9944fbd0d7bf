/*
 * Toggles a skill's introduction text between a short and a full form on each click. onClick does
 * not toggle directly: it builds a join point from a static part prepared once in the static
 * initializer, packs listener, view and join point into an ExpandIntroClickClosure, and hands that
 * to ViewClickAspect; the closure's run is what calls handleClick. handleClick reads and writes
 * the skill's mExpandable, mIntroTv, mIntroMoreTv, mSimpleSkillInfo and mSkillInfo fields, and
 * uses the intro view's tag as the collapsed flag.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import app.aspect.ViewClickAspect;
import android.text.TextUtils;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


class ExpandIntroClickListener implements View.OnClickListener {
    final BaseSmartHomeSkill skill;

    ExpandIntroClickListener(BaseSmartHomeSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(38001);
            // The click body runs inside ViewClickAspect.aroundClick with state ordered as this
            // listener, the view and the join point.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ExpandIntroClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(38001);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves unchanged through sneakyThrow;
            // the throw keyword only satisfies flow analysis, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 展开或收起技能简介
     */
    static final void handleClick(ExpandIntroClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(38005);
        // Called before the expandable check, so the click reaches PluginAgent even when the skill
        // cannot expand.
        PluginAgent.aspectOf().onClick(joinPoint);
        // Skills not marked expandable ignore the click; o is still called before returning, so
        // each i call keeps its matching o.
        if (!listener.skill.mExpandable) {
            AppMethodBeat.o(38005);
            return;
        }
        // A null tag means the full text is showing, because only the collapse branch sets a tag.
        // This branch therefore collapses: short text, at most three lines, the more view shown,
        // and a new Object as the marker.
        if (listener.skill.mIntroTv.getTag() == null) {
            // With an empty mSimpleSkillInfo the current text is kept and only clipped to three
            // lines.
            if (!TextUtils.isEmpty(listener.skill.mSimpleSkillInfo)) {
                listener.skill.mIntroTv.setText(listener.skill.mSimpleSkillInfo);
            }
            listener.skill.mIntroTv.setMaxLines(3);
            listener.skill.mIntroMoreTv.setVisibility(View.VISIBLE);
            listener.skill.mIntroTv.setTag(new Object());
        } else {
            listener.skill.mIntroTv.setText(listener.skill.mSkillInfo);
            // 100 lines serves as the expanded height for the full mSkillInfo text; clearing the
            // tag makes the next click collapse again.
            listener.skill.mIntroTv.setMaxLines(100);
            listener.skill.mIntroMoreTv.setVisibility(View.GONE);
            listener.skill.mIntroTv.setTag(null);
        }
        AppMethodBeat.o(38005);
    }

    /**
     * Assigned by initJoinPoints in the static block, before any instance can be clicked; every
     * onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(38006);
        // Describes onClick as the executing method of this join point; the name strings and 338
        // are stored as given in the static part.
        Factory factory = new Factory("BaseSmartHomeSkill.java", ExpandIntroClickListener.class);
        onClickStaticPart = factory
                .makeSJP(
                        "method-execution",
                        factory
                                .makeMethodSig(
                                        "1",
                                        "onClick",
                                        "com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill$10",
                                        "android.view.View", "v", "",
                                        "void"), 338);
        AppMethodBeat.o(38006);
    }

    // rethrows checked throwables from the click advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method with no throws clause
        // for it, because T is inferred as RuntimeException at the call site.
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(38003);
        initJoinPoints();
        AppMethodBeat.o(38003);
    }
}
