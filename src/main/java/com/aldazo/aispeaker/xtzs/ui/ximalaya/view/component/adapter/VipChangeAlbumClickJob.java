/*
 * An around closure that carries out a VipChangeAlbumClickListener click. It unpacks the listener,
 * the clicked View and the JoinPoint from the three-slot state that onClick builds, then calls
 * openAlbumDetail. It returns null because that handler is void.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class VipChangeAlbumClickJob extends AroundClosure {
    public VipChangeAlbumClickJob(Object[] functionState) {
        super(functionState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object run(Object[] functionState) {
        AppMethodBeat.i(96009);
        Object[] closureState = this.state;
        VipChangeAlbumClickListener.openAlbumDetail((VipChangeAlbumClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        AppMethodBeat.o(96009);
        return null;
    }
}
