/*
 * Around-advice closure that, when run, unpacks its state array as listener, view and join point
 * and passes them to GuideClickListener.handleClick; it ignores run's argument and returns null.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideClickClosure extends AroundClosure {
    public GuideClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] object) {
        AppMethodBeat.i(38306);
        GuideClickListener.handleClick((GuideClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(38306);
        return null;
    }
}
