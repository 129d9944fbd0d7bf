/*
 * An around closure that carries out a VipBigCoffeeClickListener click. It unpacks the listener,
 * the clicked View and the JoinPoint from the three-slot state that onClick builds, then calls
 * openAlbumDetail. It returns null because that handler is void.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class VipBigCoffeeClickJob extends AroundClosure {
    public VipBigCoffeeClickJob(Object[] functionState) {
        super(functionState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object run(Object[] functionState) {
        AppMethodBeat.i(99976);
        Object[] closureState = this.state;
        VipBigCoffeeClickListener.openAlbumDetail((VipBigCoffeeClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        AppMethodBeat.o(99976);
        return null;
    }
}
