/*
 * Empties a login input field when its clear view is clicked, with the click passed through
 * ViewClickAspect. onClick builds a JoinPoint from the static part prepared once at class load,
 * puts this listener, the view and that join point in a ButtonClickAspectRunnable, and hands it to
 * aspect.aroundOnClick. clearInput holds the clearing step: it reports the click to PluginAgent
 * and then empties inputText. The field and the fragment are fixed when the listener is built.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.EditText;

import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginClearClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The field that clearInput empties. It is set once in the constructor.
     */
    final EditText inputText;
    final SmartHomeLoginFragment fragment;

    LoginClearClickListener(SmartHomeLoginFragment fragment, EditText inputText) {
        this.fragment = fragment;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(26334);
            // onClickStaticPart is filled in by the static initializer, so it is never null by the time a
            // click arrives.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // Listener, view, join point: this is the state order passed to
            // ButtonClickAspectRunnable.
            ProceedingJoinPoint proceedingJoinPoint = new ButtonClickAspectRunnable(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648);
            aspect.aroundOnClick(proceedingJoinPoint);
            AppMethodBeat.o(26334);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(26343);
        Factory factory = new Factory("SmartHomeLoginFragment.java", LoginClearClickListener.class);
        // The signature describes an onClick in SmartHomeLoginFragment$7 with one View parameter
        // named view, so the aspect and PluginAgent see that method.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment$7", "android.view.View", "view", "", "void"), 276);
        AppMethodBeat.o(26343);
    }

    /**
     * 清空输入框
     */
    static final void clearInput(LoginClearClickListener loginClearClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(26340);
        // The click is reported before the field is cleared.
        PluginAgent.aspectOf().onClick(joinPoint);
        // Clearing the Editable in place empties the field and keeps the same Editable object in
        // the EditText.
        loginClearClickListener.inputText.getText().clear();
        AppMethodBeat.o(26340);
    }

    /**
     * Rethrows any Throwable from the aspect unchanged. The unchecked cast means onClick needs no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(26336);
        initJoinPoints();
        AppMethodBeat.o(26336);
    }
}
