/*
 * Asks the skill to show its logout dialog when clicked, then reports the click with identifier
 * "10". onClick builds a join point from the static part prepared in the static initializer. It
 * packs listener, view and join point into a LogoutClickClosure and passes that to
 * ViewClickAspect; the closure's run calls handleClick.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import app.aspect.ViewClickAspect;
import android.app.Activity;
import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


class LogoutClickListener implements View.OnClickListener {

    final BaseSmartHomeSkill skill;
    /**
     * Held for the dialog; the activity given at construction hosts it, not the clicked view's
     * context.
     */
    final Activity activity;

    LogoutClickListener(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(49694);
            // The click body runs inside ViewClickAspect.aroundClick with state ordered as this
            // listener, the view and the join point.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new LogoutClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(49694);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the advice's throwable as is, so checked exceptions pass
            // through without wrapping.
            throw sneakyThrow(throwable);
        }
    }


    static final void handleClick(LogoutClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(49697);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The dialog is shown first and the report is sent after it.
        listener.skill.showLogoutDialog(listener.activity);
        NewSmartHomeReporter.reportDetailClickData("10");
        AppMethodBeat.o(49697);
    }


    /**
     * Set once by the static block through initJoinPoints; read by every onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(49698);
        Factory factory = new Factory("BaseSmartHomeSkill.java", LogoutClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill$11", "android.view.View", "v", "", "void"), 360);
        AppMethodBeat.o(49698);
    }

    // rethrows checked throwables from the click advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(49696);
        initJoinPoints();
        AppMethodBeat.o(49696);
    }
}
