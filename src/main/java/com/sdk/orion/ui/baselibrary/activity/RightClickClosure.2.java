package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightClickClosure extends AroundClosure {
    public RightClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] states) {
        AppMethodBeat.i(30501);
        // The argument is ignored. Captured state is read by position and must match the array
        // order in RightClickListener.onClick.
        RightClickListener.performOnClick((RightClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(30501);
        return null;
    }
}
