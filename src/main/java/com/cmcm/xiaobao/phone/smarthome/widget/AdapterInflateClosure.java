/*
 * Wraps an inflate call so around advice can proceed with it: the state array given at
 * construction holds the adapter, inflater, layout id, parent, attach flag and join point, and run
 * unpacks them in that order to call BaseItemAdapter.inflateView and return its view.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around-advice closure that runs the woven inflate call of BaseItemAdapter
public class AdapterInflateClosure extends AroundClosure {
    public AdapterInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(32848);
        Object[] state = this.state;
        // Slots 2 and 4 hold boxed values, which Conversions turns back into the int layout id and
        // the boolean attach flag.
        View view = BaseItemAdapter.inflateView((BaseItemAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(32848);
        return view;
    }
}
