/*
 * Wraps the lobby click for the click aspect. state holds the activity, the clicked view and the
 * join point, in that order. run ignores its args, passes those three to
 * VideoCallPreActivity.handleClick and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the lobby's click handling inside the click aspect.
 */
public class PreClickClosure extends AroundClosure {

    public PreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoCallPreActivity.handleClick((VideoCallPreActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
