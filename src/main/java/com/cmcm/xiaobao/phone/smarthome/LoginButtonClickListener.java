/*
 * The click handler for the login button. onClick builds a join point and a ClickAspectRunnable
 * closure and hands them to ViewClickAspect. The closure's run calls handleClick, which reports
 * the click to PluginAgent and then starts SmartHomeLoginFragment.login. The static join-point
 * part is made once, when the class loads, and every click uses it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginButtonClickListener implements View.OnClickListener {
    final SmartHomeLoginFragment loginFragment;

    LoginButtonClickListener(SmartHomeLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(41250);
        initJoinPoints();
        AppMethodBeat.o(41250);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(41257);
        Factory factory = new Factory("SmartHomeLoginFragment.java", LoginButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment$2", "android.view.View", "v", "", "void"), 101);
        AppMethodBeat.o(41257);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(41249);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // These are slots 0 to 2 as ClickAspectRunnable.run reads them. Changing the order
            // breaks the casts there.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new ClickAspectRunnable(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(41249);
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or not, is rethrown without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(LoginButtonClickListener clickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        AppMethodBeat.i(41254);
        // The click is reported before login starts, so it is recorded even if login then throws.
        PluginAgent.aspectOf().onClick(joinPoint);
        SmartHomeLoginFragment.login(clickListener.loginFragment);
        AppMethodBeat.o(41254);
    }

    // Rethrows a throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
