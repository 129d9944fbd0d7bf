/*
 * Closure whose run casts its three state slots back to listener, view and join point, in that
 * order, and calls RightsClickListener.handleClick; it ignores args and always returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightsClickRunner extends AroundClosure {
    public RightsClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(96280);
        Object[] state = this.state;
        RightsClickListener.handleClick((RightsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(96280);
        return null;
    }
}
