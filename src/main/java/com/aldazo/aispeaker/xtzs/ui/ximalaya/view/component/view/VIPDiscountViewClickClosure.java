/*
 * Runs the VIPDiscountViewClickListener click body when ViewClickAspect's around advice proceeds,
 * handing it the listener, view and join point captured at the click.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven click body of VIPDiscountViewClickListener.
public class VIPDiscountViewClickClosure extends AroundClosure {
    public VIPDiscountViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108111);
        // The casts at indices 0, 1 and 2 depend on the array order built in
        // VIPDiscountViewClickListener.onClick; a mismatch fails with ClassCastException.
        Object[] state = this.state;
        VIPDiscountViewClickListener.handleDiscountClick((VIPDiscountViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(108111);
        return null;
    }
}
