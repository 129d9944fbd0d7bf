/*
 * Around closure for the picker's scan button click: run unpacks the stored array as fragment,
 * view and join point, calls DevicePickerFragment.onScanClicked and returns null for the void
 * onClick.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickJoinPoint extends AroundClosure {
    public OnClickJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(89930);
        Object[] state = this.state;
        DevicePickerFragment.onScanClicked((DevicePickerFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(89930);
        return null;
    }
}
