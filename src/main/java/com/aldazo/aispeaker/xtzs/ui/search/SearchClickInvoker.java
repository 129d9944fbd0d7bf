/*
 * Lets an AspectJ around-advice go ahead with a SearchFragment click. run ignores its args and
 * passes state[0] as the fragment, state[1] as the view and state[2] as the join point to
 * SearchFragment.handleClick, then returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickInvoker extends AroundClosure {
    public SearchClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98686);
        Object[] state = this.state;
        SearchFragment.handleClick((SearchFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(98686);
        return null;
    }
}
