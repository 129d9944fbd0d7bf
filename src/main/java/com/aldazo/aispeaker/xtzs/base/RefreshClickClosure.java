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
    public Object run(Object[] state) {
        Object[] args = this.state;
        XYBaseActivityLikeFragment.handleRefreshClick((XYBaseActivityLikeFragment) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
