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
    public Object run(Object[] temp) {
        AppMethodBeat.i(108111);
        Object[] args = this.state;
        VIPDiscountViewClickListener.handleDiscountClick((VIPDiscountViewClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        AppMethodBeat.o(108111);
        return null;
    }
}
