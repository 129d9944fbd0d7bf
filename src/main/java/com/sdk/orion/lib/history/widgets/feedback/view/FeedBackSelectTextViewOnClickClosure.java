/*
 * Lets ViewClickAspect run a deferred click. run ignores its args, unpacks listener, view and
 * JoinPoint from state in that order, calls onClickAroundBody, and returns null because onClick
 * returns nothing.
 */
package com.sdk.orion.lib.history.widgets.feedback.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackSelectTextViewOnClickClosure extends AroundClosure {
    public FeedBackSelectTextViewOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(66027);
        Object[] state = this.state;
        FeedBackSelectTextViewClickListener.onClickAroundBody((FeedBackSelectTextViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(66027);
        return null;
    }
}
