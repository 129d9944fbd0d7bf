package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for VIP information clicks. State holds the view, the clicked View and the
 * join point, in that order.
 */
public class VipInformationClosure extends AroundClosure {
    public VipInformationClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(92453);
        Object vipInformationView = this.state[0];
        Object view = this.state[1];
        Object target = this.state[2];
        VIPInformationView.handleClick((VIPInformationView) vipInformationView, (View) view, (JoinPoint) target);
        AppMethodBeat.o(92453);
        return null;
    }
}
