/*
 * Around-closure for a lazy-load fragment's view creation. run unpacks fragment, inflater, an int,
 * a container, a boolean and the join point from state 0 to 5. It returns the View built by
 * AbstractLazyLoadFragment.inflateView; Conversions.intValue and booleanValue unbox the int and
 * boolean, which state holds boxed.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LazyLoadCreateViewClosure extends AroundClosure {
    public LazyLoadCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(40709);
        Object[] state = this.state;
        View view = AbstractLazyLoadFragment.inflateView((AbstractLazyLoadFragment) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(40709);
        return view;
    }
}
