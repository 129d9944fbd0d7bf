/*
 * Around-advice closure built by DeviceItemClickListener.onItemClick. run reads the six values
 * stored in state, unboxes position and id with Conversions, and passes them to handleItemClick.
 * The args parameter is ignored, and null is returned because the handler is void.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnItemClickClosure extends AroundClosure {

    public OnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(107954);
        Object[] state = this.state;
        DeviceItemClickListener.handleItemClick((DeviceItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(107954);
        return null;
    }
}
