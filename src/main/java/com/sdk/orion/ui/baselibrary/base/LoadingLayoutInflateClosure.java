/*
 * Holds the six inflate arguments packed by LoadingHelper.addViews. When run, it unpacks them by
 * position into LoadingHelper.inflateAroundBody and returns the inflated View. The args parameter
 * of run is ignored; every value comes from the state given at construction.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class LoadingLayoutInflateClosure extends AroundClosure
{
    public LoadingLayoutInflateClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(82960);
        Object[] state = this.state;
        View inflateAroundBody = LoadingHelper.inflateAroundBody((LoadingHelper)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(82960);
        return inflateAroundBody;
    }
}
