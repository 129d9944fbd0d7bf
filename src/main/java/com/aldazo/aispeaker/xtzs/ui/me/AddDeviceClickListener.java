/*
 * Click listener that opens the add-devices screen for an AddDeviceFragment. onClick does not act
 * directly: it builds a JoinPoint from the static part prepared in the class initializer, packs
 * itself, the view and that join point into an AddDeviceClickClosure and passes it to
 * ViewClickAspect.aroundOnClick. Running that closure reaches handleAddDeviceClick. The static
 * initializer must run initJoinPoints before any click, so that clickJoinPoint is set when onClick
 * reads it.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddDeviceClickListener implements View.OnClickListener {
    /**
     * Owning fragment; its activity is the context passed to AddDevicesActivity.start.
     */
    final AddDeviceFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(107680);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // AddDeviceClickClosure.run casts these back by index, so the order must stay
            // listener, view, join point.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundOnClick(new AddDeviceClickClosure(closureState).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(107680);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged; the RuntimeException return type
            // only lets the call sit after throw.
            throw rethrowUnchecked(throwable);
        }
    }

    static {
        AppMethodBeat.i(107681);
        initJoinPoints();
        AppMethodBeat.o(107681);
    }

    AddDeviceClickListener(AddDeviceFragment addDeviceFragment) {
        this.fragment = addDeviceFragment;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(107683);
        Factory factory = new Factory("AddDeviceFragment.java", AddDeviceClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "com.aldazo.aispeaker.xtzs.ui.me.AddDeviceFragment$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"),
                        81);
        AppMethodBeat.o(107683);
    }

    /**
     * Reports the click to PluginAgent first, then starts AddDevicesActivity with an empty string
     * and false; the view argument is not used.
     */
    static final void handleAddDeviceClick(AddDeviceClickListener addDeviceClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(107682);
        PluginAgent.aspectOf().onClick(joinPoint);
        AddDevicesActivity.start(addDeviceClickListener.fragment.getActivity(), "", false);
        AppMethodBeat.o(107682);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without
        // wrapping.
        throw (T) thrown;
    }

    /**
     * Set once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
