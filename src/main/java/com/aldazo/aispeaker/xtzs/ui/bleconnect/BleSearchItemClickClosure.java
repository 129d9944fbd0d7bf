/*
 * Runs an item click on the BLE search list when this around-closure is invoked, forwarding the
 * unpacked state to BleSearchActivity.onBleSearchItemClick.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BleSearchItemClickClosure extends AroundClosure {
    public BleSearchItemClickClosure(Object[] data) {
        super(data);
    }

    public Object run(Object[] data) {
        AppMethodBeat.i(100539);
        Object[] state = this.state;
        // State holds the activity, AdapterView, clicked view, position, id and join point, in
        // that order. Position and id are stored boxed, so Conversions unboxes them to int and
        // long.
        BleSearchActivity.onBleSearchItemClick((BleSearchActivity)state[0],(AdapterView)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(org.aspectj.lang.JoinPoint)state[5]);
        AppMethodBeat.o(100539);
        return null;
    }
}
