/*
 * AspectJ around-closure for a click. Its state array holds the fragment, the clicked View and the
 * join point, and run passes them to DeviceCardFragment.handleClick, then returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewJoinPoint extends AroundClosure {

    public ViewJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94221);
        Object[] state = this.state;
        DeviceCardFragment.handleClick((DeviceCardFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(94221);
        return null;
    }
}
