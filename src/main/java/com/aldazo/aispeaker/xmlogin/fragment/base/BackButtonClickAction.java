/*
 * Holds one back-button click as an AspectJ around-closure. run unpacks the stored listener, view
 * and join point, passes them to BackButtonClickListener.invokeOnClick, which does the click's
 * work, and returns null.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BackButtonClickAction extends AroundClosure {
    public BackButtonClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(29039);
        Object[] state = this.state;
        // The casts rely on the array order built in BackButtonClickListener.onClick: listener at
        // 0, view at 1, join point at 2.
        BackButtonClickListener.invokeOnClick((BackButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(29039);
        return null;
    }
}
