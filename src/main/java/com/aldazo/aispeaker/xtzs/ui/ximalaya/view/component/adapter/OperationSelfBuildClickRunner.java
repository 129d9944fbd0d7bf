/*
 * Closure whose run unpacks listener, view and join point from its state array, in that order, and
 * calls OperationSelfBuildClickListener.handleClick, so proceeding from the around advice reaches
 * the album navigation; run always returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OperationSelfBuildClickRunner extends AroundClosure {
    public OperationSelfBuildClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(100595);
        Object[] state = this.state;
        OperationSelfBuildClickListener.handleClick((OperationSelfBuildClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(100595);
        return null;
    }
}
