package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for handleClick. State holds the fragment, the clicked View and the JoinPoint, in
 * that order.
 */
public class ViewJoinPoint extends AroundClosure {

    public ViewJoinPoint(Object[] varLen) {
        super(varLen);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94221);
        Object[] temp = this.state;
        DeviceCardFragment.handleClick((DeviceCardFragment) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        AppMethodBeat.o(94221);
        // Always returns null, so any result from handleClick is not passed on.
        return null;
    }
}
