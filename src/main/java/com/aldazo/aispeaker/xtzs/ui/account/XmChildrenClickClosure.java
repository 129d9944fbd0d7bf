package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for XmChildrenFragment clicks. The state is fragment, view and join point, in the
 * order XmChildrenFragment.onClick builds it.
 */
public class XmChildrenClickClosure extends AroundClosure {

    public XmChildrenClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XmChildrenFragment.onClickBody((XmChildrenFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
