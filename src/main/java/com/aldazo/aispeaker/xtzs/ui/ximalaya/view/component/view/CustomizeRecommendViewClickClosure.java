/*
 * When the around advice proceeds, this runs the CustomizeRecommendView click body, passing
 * CustomizeRecommendView.handleClick the arguments captured at the click.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven click body of CustomizeRecommendView.
public class CustomizeRecommendViewClickClosure extends AroundClosure {
    public CustomizeRecommendViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92792);
        // The casts expect state[0] to be the CustomizeRecommendView, state[1] the clicked View
        // and state[2] the JoinPoint. Any other order throws ClassCastException.
        Object[] state = this.state;
        CustomizeRecommendView.handleClick((CustomizeRecommendView) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(92792);
        return null;
    }
}
