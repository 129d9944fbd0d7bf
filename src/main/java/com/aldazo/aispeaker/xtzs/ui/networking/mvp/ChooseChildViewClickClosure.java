/*
 * Carries one tap on the child-profile page into the click aspect. run takes the ChooseChildView,
 * the tapped view and the join point that onClick stored, in that order, and calls handleClick.
 */
package com.aldazo.aispeaker.xtzs.ui.networking.mvp;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChooseChildViewClickClosure extends AroundClosure {

    public ChooseChildViewClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects)
    {
        AppMethodBeat.i(95510);
        Object[] state = this.state;
        ChooseChildView.handleClick((ChooseChildView)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(95510);
        // Returns null because onClick returns void.
        return null;
    }
}
