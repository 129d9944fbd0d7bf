package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of FragmentClickListener from state: index 0 is the listener, 1 the view,
 * 2 the join point.
 */
public class FragmentClickClosure extends AroundClosure {
    public FragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragmentClickListener.dispatchClick((FragmentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
