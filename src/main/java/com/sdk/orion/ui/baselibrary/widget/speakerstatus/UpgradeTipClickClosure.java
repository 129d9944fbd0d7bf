/*
 * Lets ViewClickAspect run the upgrade tip text click. run casts state as listener, view and join
 * point, and calls UpgradeTipClickListener.onClick_aroundBody0, which opens the map's url.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpgradeTipClickClosure extends AroundClosure {
    public UpgradeTipClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(68088);
        Object[] state = this.state;
        UpgradeTipClickListener.onClick_aroundBody0((UpgradeTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(68088);
        // Always returns null, since onClick is void.
        return null;
    }
}
