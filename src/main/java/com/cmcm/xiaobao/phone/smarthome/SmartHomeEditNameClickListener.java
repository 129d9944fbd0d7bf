/*
 * Handles a click on SmartHomeEditNameActivity that leaves the rename screen for the device type
 * list. onClick sends the click through ViewClickAspect.aroundOnClick with an ActionClickClosure.
 * performClick reports the click to PluginAgent, opens SmartHomeDeviceTypeListFragment with the
 * activity's mDeviceInfo and then finishes the activity. The static join point part is created
 * once, when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmartHomeEditNameClickListener implements View.OnClickListener{

    /**
     * Built by the static initializer before any click and shared by all instances.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final SmartHomeEditNameActivity activity;

    static {
        AppMethodBeat.i(41448);
        initStaticParts();
        AppMethodBeat.o(41448);
    }

    SmartHomeEditNameClickListener(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(41451);
        Factory factory = new Factory("SmartHomeEditNameActivity.java", SmartHomeEditNameClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity$2",
                        "android.view.View", "v", "", "void"), 157);
        AppMethodBeat.o(41451);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(41446);
            // The listener is both the executing object and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order {listener, view, join point} must match the indexes
            // ActionClickClosure reads back.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ActionClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41446);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(SmartHomeEditNameClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(41450);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Opens the device type list with the same device info, then closes the rename screen.
        SmartHomeDeviceTypeListFragment.startDeviceList(listener.activity
                ,listener.activity.mDeviceInfo);
        listener.activity.finish();
        AppMethodBeat.o(41450);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast rethrows any Throwable unwrapped and undeclared; nothing is ever
        // returned.
        throw (T) thrown;
    }
}
