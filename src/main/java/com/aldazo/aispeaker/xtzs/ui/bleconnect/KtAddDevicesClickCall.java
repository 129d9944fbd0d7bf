/*
 * Around-advice closure for clicks on the add-devices screen: run takes the captured activity,
 * view and join point from state, in that order, and calls the activity's original click body,
 * ignoring its own arguments and returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KtAddDevicesClickCall extends AroundClosure {
    public KtAddDevicesClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92319);
        Object[] state = this.state;
        KtAddDevicesActivity.onClickAroundBody((KtAddDevicesActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(92319);
        return null;
    }
}
