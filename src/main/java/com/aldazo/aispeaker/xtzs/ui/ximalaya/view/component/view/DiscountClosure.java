/*
 * When the click advice proceeds, run calls DiscountClickListener.handleClick with the three
 * values packed into state. The args passed to run are not read, and it returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DiscountClickListener.handleClick from packed state: listener, clicked view, join point.
 */
public class DiscountClosure extends AroundClosure {
    public DiscountClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order listener, view, join point must match the order in which the state array is
        // packed.
        DiscountClickListener.handleClick((DiscountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
