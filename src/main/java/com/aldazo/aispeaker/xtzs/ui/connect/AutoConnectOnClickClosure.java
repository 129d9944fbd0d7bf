/*
 * AspectJ around-closure that a click advice runs: run ignores its args and forwards the captured
 * state to BluetoothAutoConnectActivity.handleClick, returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AutoConnectOnClickClosure extends AroundClosure {
    public AutoConnectOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(94494);
        Object[] state = this.state;
        // The casts require the state array in the order activity, view, join point; another order
        // throws ClassCastException.
        BluetoothAutoConnectActivity.handleClick((BluetoothAutoConnectActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(94494);
        return null;
    }
}
