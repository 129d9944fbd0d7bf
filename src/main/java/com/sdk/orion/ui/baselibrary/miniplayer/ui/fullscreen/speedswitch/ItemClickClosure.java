/*
 * Lets the click aspect's around advice run a speed row's click: run unpacks listener, view and
 * join point and calls ItemClickListener.onClickBody, returning null.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(65801);
        Object[] state = this.state;
        // The slot order must match the array ItemClickListener.onClick builds.
        ItemClickListener.onClickBody((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(65801);
        return null;
    }
}
