/*
 * AspectJ around-closure for the tab-index-1 click: run passes state slots 0 to 2 (listener, view,
 * join point) to AlbumTabSecondClickListener.handleClick and returns null for the void click
 * method.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AlbumTabClickClosure extends AroundClosure {

    public AlbumTabClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(106303);
        Object[] state = this.state;
        AlbumTabSecondClickListener.handleClick((AlbumTabSecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(106303);
        return null;
    }

}
