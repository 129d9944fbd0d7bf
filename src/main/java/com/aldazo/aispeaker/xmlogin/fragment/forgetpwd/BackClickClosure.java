package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BackClickListener.handleClick with the state the listener packed.
 */
public class BackClickClosure extends AroundClosure {
    /**
     * Creates a new closure to execute a joinpoint with the given state.
     *
     * @param state stored state associated with the joinpoint
     */
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(8793);
        // The state order (listener, view, join point) must match the array built in
        // BackClickListener.onClick.
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(8793);
        return null;
    }
}
