/*
 * Runs VIPEveryoneListeningView.handleClick when the around advice proceeds, using the view,
 * clicked View and JoinPoint captured when the click happened.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven click body of VIPEveryoneListeningView.
public class VIPEveryoneListeningViewClickClosure extends AroundClosure {
    public VIPEveryoneListeningViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(99956);
        // state must hold the VIPEveryoneListeningView, the clicked View and the JoinPoint at
        // indices 0, 1 and 2; any other order fails the casts.
        Object[] state = this.state;
        VIPEveryoneListeningView.handleClick((VIPEveryoneListeningView) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(99956);
        return null;
    }
}
