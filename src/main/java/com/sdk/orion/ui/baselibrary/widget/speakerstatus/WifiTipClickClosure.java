/*
 * Lets ViewClickAspect run the Wi-Fi tip click. run casts state as listener, view and join point,
 * and hands them to WifiTipClickListener.onClick_aroundBody0.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WifiTipClickClosure extends AroundClosure {
    public WifiTipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(67835);
        Object[] state = this.state;
        // A state array built in any other order makes these casts throw ClassCastException.
        WifiTipClickListener.onClick_aroundBody0((WifiTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(67835);
        return null;
    }
}
