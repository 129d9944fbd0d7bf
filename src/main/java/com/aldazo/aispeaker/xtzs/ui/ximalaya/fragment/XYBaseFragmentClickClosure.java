/*
 * Holds an around advice's packed state and, when run, calls XYBaseFragment.onClickBody with it,
 * ignoring the run arguments and returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs XYBaseFragment.onClickBody from packed state: fragment, clicked view, join point.
 */
public class XYBaseFragmentClickClosure extends AroundClosure {
    public XYBaseFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are cast by position, so the array must be built in this order; a wrong type in
        // any slot throws ClassCastException here.
        XYBaseFragment.onClickBody((XYBaseFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
