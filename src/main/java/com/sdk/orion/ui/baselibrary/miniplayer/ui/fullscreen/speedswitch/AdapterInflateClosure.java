/*
 * Packages the arguments of the adapter's three-argument item inflate so the layout aspect's
 * around advice can proceed with it. run unpacks the state array and calls
 * MyRecyclerAdapter.inflateBody, returning the inflated row view.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AdapterInflateClosure extends AroundClosure {
    public AdapterInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(44862);
        Object[] state = this.state;
        // Slots 2 and 4 hold a boxed int and boolean that Conversions unboxes, so the slot order
        // must match the array onCreateViewHolder builds.
        View view = OrionSpeedSwitchActionSheet.MyRecyclerAdapter.inflateBody(
                (OrionSpeedSwitchActionSheet.MyRecyclerAdapter) state[0],
                (LayoutInflater) state[1],
                Conversions.intValue(state[2]),
                (ViewGroup) state[3],
                Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(44862);
        return view;
    }
}
