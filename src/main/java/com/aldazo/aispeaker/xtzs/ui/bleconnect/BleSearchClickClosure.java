/*
 * Runs a click on the BLE search screen when this around-closure is invoked. It forwards the
 * unpacked state to BleSearchActivity.onBleSearchClick.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

public class BleSearchClickClosure extends AroundClosure {
    public BleSearchClickClosure(Object[] data) {
        super(data);
    }

    public Object run(Object[] data) {
        AppMethodBeat.i(100505);
        Object[] state = this.state;
        // Expects activity, view and join point at indexes 0 to 2, or the casts throw.
        BleSearchActivity.onBleSearchClick((BleSearchActivity)state[0],(View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        AppMethodBeat.o(100505);
        return null;
    }
}
