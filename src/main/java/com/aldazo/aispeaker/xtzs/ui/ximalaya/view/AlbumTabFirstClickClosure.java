/*
 * Adapts an album tab click to an around-advice closure. The state array packs the listener, the
 * clicked view and the join point, and run unpacks them into AlbumTabClickListener.handleClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs AlbumTabClickListener.handleClick from packed state: listener, clicked view, join point.
 */
public class AlbumTabFirstClickClosure extends AroundClosure {
    public AlbumTabFirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on that order in state. The args passed to run are ignored, and null is
        // returned because the click produces no result.
        AlbumTabClickListener.handleClick((AlbumTabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
