/*
 * Closure whose run rebuilds the inflate arguments from its six-slot state array: adapter,
 * LayoutInflater, boxed layout id, parent ViewGroup, boxed attachToRoot flag and join point. It
 * unboxes the int and boolean with Conversions and returns the View from
 * VIPOperationSelfBuildRecycleAdapter.inflateItemView; args is not read.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OperationSelfBuildInflateRunner extends AroundClosure {
    public OperationSelfBuildInflateRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92974);
        Object[] state = this.state;
        View view = VIPOperationSelfBuildRecycleAdapter.inflateItemView((VIPOperationSelfBuildRecycleAdapter)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(92974);
        return view;
    }
}
