/*
 * Lets LayoutInflaterAspect's around advice run the real inflation for EditNameGridViewAdapter.
 * run unpacks the adapter, inflater, boxed layout id, parent, boxed attachToRoot flag and join
 * point from the state array and returns the view built by inflateItem.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateItemViewClosure extends AroundClosure {

    public InflateItemViewClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(33025);
        Object[] state = this.state;
        // The layout id and flag are stored boxed, so Conversions turns them back into int and
        // boolean.
        View view = EditNameGridViewAdapter.inflateItem((EditNameGridViewAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(33025);
        return view;
    }
}
