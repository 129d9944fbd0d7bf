/*
 * Around-advice closure that, when proceeded, unpacks its stored state and calls
 * BleWifiConnectActivity.handleClick. The state array must hold the activity, the clicked View and
 * the JoinPoint at indices 0, 1 and 2. run ignores its args parameter and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(90406);
        Object[] state = this.state;
        BleWifiConnectActivity.handleClick((BleWifiConnectActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(90406);
        return null;
    }
}
