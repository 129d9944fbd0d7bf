/*
 * An AspectJ around closure that unpacks a six-slot state array and calls
 * VIPBigCoffeeColumnRecycleAdapter.inflateItemView. The slots hold the adapter, the inflater, the
 * int resource, the parent, the attach flag and the JoinPoint. Conversions unboxes the int and
 * boolean slots.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class VipBigCoffeeCreateViewJob extends AroundClosure {
    public VipBigCoffeeCreateViewJob(Object[] functionState) {
        super(functionState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object run(Object[] functionState) {
        AppMethodBeat.i(101042);
        Object[] closureState = this.state;
        // The slot order must match the array the caller built, or a cast fails. The run argument
        // is ignored, and the inflated View is returned as the proceed result.
        View proceedResult = VIPBigCoffeeColumnRecycleAdapter.inflateItemView((VIPBigCoffeeColumnRecycleAdapter) closureState[0], (LayoutInflater) closureState[1], Conversions.intValue(closureState[2]), (ViewGroup) closureState[3], Conversions.booleanValue(closureState[4]), (JoinPoint) closureState[5]);
        AppMethodBeat.o(101042);
        return proceedResult;
    }
}
