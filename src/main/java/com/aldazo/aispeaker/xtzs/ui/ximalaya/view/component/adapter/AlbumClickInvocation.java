/*
 * Closure passed to the click aspect: `run` takes the listener, the clicked view and the join
 * point from its state array, in that order, and calls `SingleLineAlbumClickListener.handleClick`;
 * `args` is ignored and `null` is returned.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class AlbumClickInvocation extends AroundClosure {
    public AlbumClickInvocation(Object[] state) {
        super(state);
    }
 
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(106718);
        Object[] state = this.state;
        SingleLineAlbumClickListener.handleClick((SingleLineAlbumClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        AppMethodBeat.o(106718);
        return null;
    }
}
