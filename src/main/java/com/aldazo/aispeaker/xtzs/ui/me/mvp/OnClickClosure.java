package com.aldazo.aispeaker.xtzs.ui.me.mvp;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for MeViewV2 clicks. The state is view, clicked view and join point, in the order
 * MeViewV2.onClick builds it.
 */
public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeViewV2.onClickBody((MeViewV2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
