/*
 * An AspectJ around-closure whose run() goes on to the refresh click body, reading the captured
 * state as fragment, clicked view and join point, in that order; the call's args are ignored and
 * null is returned.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that runs XYBaseActivityLikeFragment's refresh click handler.
class RefreshClickClosure extends AroundClosure {
    RefreshClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XYBaseActivityLikeFragment.handleRefreshClick((XYBaseActivityLikeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
