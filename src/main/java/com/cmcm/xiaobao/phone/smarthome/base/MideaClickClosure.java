package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MideaSwitchPlatformFragment.handleClick with the fragment, view and join point from slots 0,
 * 1 and 2.
 */
public class MideaClickClosure extends AroundClosure {
    public MideaClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MideaSwitchPlatformFragment.handleClick((MideaSwitchPlatformFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
