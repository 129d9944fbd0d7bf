/*
 * Closure that getView hands to LayoutInflaterAspect.aroundInflate. When the aspect runs it, it
 * unpacks the state array packed in getView and performs the real inflate through
 * BleDeviceAdapter.inflateItemView.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateItemInvoker extends AroundClosure {
    public InflateItemInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(89129);
        Object[] state = this.state;
        // Ignores run's own args. The slot order must match getView's packing, and the boxed
        // layout id is unboxed through Conversions.intValue.
        View inflateItemView = BleDeviceAdapter.inflateItemView((BleDeviceAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(89129);
        return inflateItemView;
    }
}
