/*
 * Holds a deferred click for an around-advice: the closure state carries the
 * OneKeyPlayClickListener, the view and the join point, in that order, and run() passes them to
 * handleClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OneKeyPlayClickAction extends AroundClosure {

    public OneKeyPlayClickAction(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(108421);
        OneKeyPlayClickListener.handleClick((OneKeyPlayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(108421);
        return null;
    }
}
