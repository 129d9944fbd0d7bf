/*
 * AspectJ around-closure that an item-click advice runs to reach
 * BluetoothSearchActivity.handleItemClick; run ignores its own args and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class SearchItemClickClosure extends AroundClosure {
    public SearchItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(108744);
        Object[] state = this.state;
        // Position and id sit boxed in the state array, so Conversions.intValue and longValue
        // unbox slots 3 and 4.
        BluetoothSearchActivity.handleItemClick((BluetoothSearchActivity)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(108744);
        return null;
    }
}
