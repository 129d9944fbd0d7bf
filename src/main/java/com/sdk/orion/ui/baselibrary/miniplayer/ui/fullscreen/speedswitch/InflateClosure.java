/*
 * Carries the arguments of the sheet's two-argument layout inflate into the layout aspect's around
 * advice. run unpacks them and calls OrionSpeedSwitchActionSheet.inflateBody, returning the
 * inflated view.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(75608);
        Object[] state = this.state;
        // Slot 2 holds the boxed layout id, and slot 3 holds the root, which builder passes as
        // null.
        View view = OrionSpeedSwitchActionSheet.inflateBody((OrionSpeedSwitchActionSheet) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(75608);
        return view;
    }
}
