/*
 * Click listener that places a phone call to a fixed customer-service number using its fragment's
 * activity. onClick builds a join point, wraps it with the listener and view in a
 * WifiHelpClickClosure, and passes that to ViewClickAspect. The closure calls back into
 * callCustomerService. The join-point static part is created once in the static initializer.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.aldazo.aispeaker.xtzs.utils.AppUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class WifiHelpClickListener implements View.OnClickListener {
    final WifiHelpFragment fragment;

    WifiHelpClickListener(WifiHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(97002);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new WifiHelpClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(97002);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void callCustomerService(WifiHelpClickListener listener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(97004);
        // The click is reported to PluginAgent before dialing.
        PluginAgent.aspectOf().onClick(joinPoint);
        // Uses the fragment's current activity, so the fragment must be attached when the click
        // arrives.
        AppUtils.callPhone(listener.fragment.getActivity(), "400-0000-000");
        AppMethodBeat.o(97004);
    }

    /**
     * Declared above the static block so its "= null" runs before initJoinPoints assigns it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(97006);
        Factory jFac = new Factory("WifiHelpFragment.java", WifiHelpClickListener.class);
        onClickJoinPoint = jFac.makeSJP("method-execution", jFac.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.WifiHelpFragment$1", "android.view.View", "v", "", "void"), 102);
        AppMethodBeat.o(97006);
    }

    static {
        AppMethodBeat.i(97003);
        initJoinPoints();
        AppMethodBeat.o(97003);
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
