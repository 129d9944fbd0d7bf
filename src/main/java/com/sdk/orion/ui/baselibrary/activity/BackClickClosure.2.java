package com.sdk.orion.ui.baselibrary.activity;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] states) {
        AppMethodBeat.i(28314);
        // The argument is ignored. The captured state is read by position (0 listener, 1 view, 2
        // join point), so it must match the array order in BackClickListener.onClick.
        BackClickListener.performOnClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(28314);
        return null;
    }
}
