/*
 * Holds a deferred click for an around-advice: the closure state carries the
 * AlbumDetailPayClickListener, the clicked view and the join point, in that order, and run()
 * passes them to handleClick and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumDetailClickAction extends AroundClosure {


    public AlbumDetailClickAction(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(91120);
        AlbumDetailPayClickListener.handleClick((AlbumDetailPayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(91120);
        return null;
    }

}
