/*
 * AspectJ around-closure for BluetoothConnectActvity clicks. run ignores its args, casts the
 * captured state to the activity, view and join point in that array order, passes them to
 * handleClick, and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ConnectActivityOnClickClosure extends AroundClosure {
    public ConnectActivityOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102925);
        Object[] state = this.state;
        BluetoothConnectActvity.handleClick((BluetoothConnectActvity)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(102925);
        return null;
    }
}
