/*
 * Click listener for SmartHomeEditNameActivity whose tap opens BLActionFragment to choose the
 * action tied to an infrared code. onClick wraps the listener, view and a new join point in an
 * EditNameClickClosure and passes it to ViewClickAspect.aroundOnClick; when the advice runs the
 * closure, performClick reports the click to PluginAgent and then starts the fragment with the
 * activity's device info.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditNameClickListener implements View.OnClickListener {

    /**
     * Prepared once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(30282);
            JoinPoint clickJoin = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] objArray = {this, v, clickJoin};
            aspect.aroundOnClick(new EditNameClickClosure(objArray).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(30282);
        } catch (Throwable throwable) {
            // Checked throwables pass through unwrapped by way of the generic rethrow below.
            throw rethrow(throwable);
        }
    }

    static final void performClick(EditNameClickListener clickListener, View v, JoinPoint clickJoin) {
        AppMethodBeat.i(30288);
        PluginAgent.aspectOf().onClick(clickJoin);
        SmartHomeEditNameActivity activity = clickListener.activity;
        // mDeviceInfo is read at click time, not when the listener was created, so later changes
        // to it are seen.
        BLActionFragment.start(activity, activity.mDeviceInfo, "指定红外码对应的动作");
        AppMethodBeat.o(30288);
    }

    final SmartHomeEditNameActivity activity;

    EditNameClickListener(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(30290);
        Factory factory = new Factory("SmartHomeEditNameActivity.java", EditNameClickListener.class);
        // Signature of a public void onClick(View v) execution, which the join point built for
        // each click refers to.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity$1", "android.view.View", "v", "", "void"), 144);
        AppMethodBeat.o(30290);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(30284);
        initJoinPoints();
        AppMethodBeat.o(30284);
    }
}
