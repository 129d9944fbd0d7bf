/*
 * Lets the click aspect's around advice run the close button's click: run unpacks listener, view
 * and join point from the state array and calls DismissClickListener.onClickBody, returning null.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(43187);
        Object[] state = this.state;
        // The slot order must match the array DismissClickListener.onClick builds.
        DismissClickListener.onClickBody((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(43187);
        return null;
    }
}
