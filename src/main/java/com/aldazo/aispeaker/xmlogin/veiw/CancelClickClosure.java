/*
 * Carries one cancel-button click into the around-advice: state holds the listener, the clicked
 * view and the join point in that order, as built by CancelClickListener.onClick, and run ignores
 * its args and replays performClick with them.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(29088);
        Object[] state = this.state;
        CancelClickListener.performClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(29088);
        return null;
    }
}
