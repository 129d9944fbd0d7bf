/*
 * Adapts an AspectJ around closure so that, when ViewClickAspect proceeds, the power-error
 * dialog's click reaches PowerErrorClickListener.handleOnClick.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PowerErrorClickClosure extends AroundClosure {
    public PowerErrorClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108507);
        // The state slots hold listener, view and join point, in the order onClick packs them;
        // run's args are ignored.
        PowerErrorClickListener.handleOnClick((PowerErrorClickListener) this.state[0],((View)this.state[1]), ((JoinPoint)this.state[2]));
        AppMethodBeat.o(108507);
        return null;
    }
}
