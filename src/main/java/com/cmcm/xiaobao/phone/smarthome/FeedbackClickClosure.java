/*
 * Connects ViewClickAspect's around advice back to the feedback button's click handling. run takes
 * the listener, view and join point from the state array by index and calls
 * FeedbackClickListener.performClick. It returns null because the click produces no result.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackClickClosure extends AroundClosure {

    public FeedbackClickClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(41439);
        Object[] state = this.state;
        FeedbackClickListener.performClick((FeedbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(41439);
        return null;
    }
}
