/*
 * Carries a close click on the upgrade tip into its body. run casts state to the listener, view
 * and join point, in that order, and calls UpgradeCloseClickListener.onClick_aroundBody0, which
 * saves the dismissed flag and removes the tip.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpgradeCloseClickClosure extends AroundClosure {
    public UpgradeCloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(75438);
        Object[] state = this.state;
        UpgradeCloseClickListener.onClick_aroundBody0((UpgradeCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(75438);
        // Returns null, as the click body returns nothing.
        return null;
    }
}
