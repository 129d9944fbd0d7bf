/*
 * AspectJ around-closure for the load-more footer click: run passes state slots 0 to 2 (listener,
 * view, join point) to LoadMoreClickListener.handleClick and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LoadMoreClickClosure extends AroundClosure {
    public LoadMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102798);
        Object[] state = this.state;
        LoadMoreClickListener.handleClick((LoadMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(102798);
        return null;
    }
}
