/*
 * AspectJ around-closure for the back button click: run unpacks the listener, view and join point
 * that PayOrderBackClickListener.onClick stored, then calls handleClick, the click body that the
 * advice proceeds into.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayOrderBackClickClosure extends AroundClosure {
    public PayOrderBackClickClosure(Object[] closureArgs) {
        super(closureArgs);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(3831);
        // Slots 0 listener, 1 view, 2 join point must match the array built in
        // PayOrderBackClickListener.onClick, or the casts throw ClassCastException.
        Object[] state = this.state;
        PayOrderBackClickListener.handleClick((PayOrderBackClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(3831);
        return null;
    }
}
