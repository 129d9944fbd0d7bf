/*
 * Replays an intercepted item click as an AspectJ around-closure. The state array holds the
 * fragment, AdapterView, View, boxed int position, boxed long id and join point in that order.
 * run() unboxes them and forwards them to VIPBigCoffeeListFragment.onItemClickAdvice.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VipBigCoffeeListClosure extends AroundClosure {
    public VipBigCoffeeListClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(104557);
        Object[] state = this.state;
        VIPBigCoffeeListFragment.onItemClickAdvice((VIPBigCoffeeListFragment) state[0], (AdapterView) state[1],
                (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(104557);
        // Any result of the advised click is dropped, so run always returns null.
        return null;
    }
}
