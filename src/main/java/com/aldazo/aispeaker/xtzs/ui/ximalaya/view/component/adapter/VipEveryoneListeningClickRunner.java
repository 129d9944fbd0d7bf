/*
 * Closure that replays a click. run ignores its args and takes the listener, the clicked view and
 * the join point from the state given at construction.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs VipEveryoneListeningClickListener.handleClick from packed state: listener, clicked view, join
 * point.
 */
public class VipEveryoneListeningClickRunner extends AroundClosure {
    public VipEveryoneListeningClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be listener, view, join point, or the casts fail; run always
        // returns null.
        VipEveryoneListeningClickListener.handleClick((VipEveryoneListeningClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
