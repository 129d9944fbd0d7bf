/*
 * Around closure whose run unpacks its state as activity, view and join point, then calls
 * WakeWordBuildActivity.onClickImpl. The args parameter is ignored, so only the stored state
 * matters.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The body of WakeWordBuildActivity.onClick, run by the click aspect.
 */
public class WakeWordBuildClickClosure extends AroundClosure {
    public WakeWordBuildClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must be built in exactly this order, or the casts throw
        // ClassCastException.
        WakeWordBuildActivity.onClickImpl((WakeWordBuildActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
