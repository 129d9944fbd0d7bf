/*
 * Adapts an AspectJ around closure so that, when ViewClickAspect proceeds, the power-switch
 * dialog's click reaches PowerSwitchClickListener.handleOnClick.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PowerSwitchClickClosure extends AroundClosure {
    public PowerSwitchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94576);
        // The state slots hold listener, view and join point, in the order onClick packs them;
        // run's args are ignored.
        PowerSwitchClickListener.handleOnClick((PowerSwitchClickListener) this.state[0],((View)this.state[1]), ((JoinPoint)this.state[2]));
        AppMethodBeat.o(94576);
        return null;
    }
}
