/*
 * AspectJ around-closure for BluetoothSearchActivity clicks. run ignores its args, casts the
 * captured state to activity, view and join point, calls handleClick with them, and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SearchOnClickClosure extends AroundClosure {
    public SearchOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108743);
        Object[] state = this.state;
        BluetoothSearchActivity.handleClick((BluetoothSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(108743);
        return null;
    }
}
