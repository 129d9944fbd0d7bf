/*
 * Runs a click on the BLE connect screen when this around-closure is invoked. It unpacks its state
 * and passes it to BleConnectActivity.onBleConnectClick.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class BleConnectClickClosure extends AroundClosure {
    public BleConnectClickClosure(Object[] data) {
        super(data);
    }

    public Object run(Object[] data) {
        AppMethodBeat.i(80612);
        Object[] state = this.state;
        // State must hold the activity, the clicked view and the join point at indexes 0, 1 and 2.
        // Any other layout fails the casts.
        BleConnectActivity.onBleConnectClick((BleConnectActivity)state[0],(View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        AppMethodBeat.o(80612);
        return null;
    }
}
