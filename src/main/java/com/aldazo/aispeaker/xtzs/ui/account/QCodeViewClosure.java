/*
 * Unpacks state slots 0 to 4 as packed in QCodeDialog.onCreate and performs the layout inflation
 * through QCodeDialog.inflateView when the AspectJ advice proceeds, returning the inflated view to
 * the advice.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class QCodeViewClosure extends AroundClosure {
    public QCodeViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(88787);
        Object[] state = this.state;
        QCodeDialog dialog = (QCodeDialog) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        Object resource = state[2];
        ViewGroup root = (ViewGroup) state[3];
        // The layout id travels boxed in slot 2 and is unboxed with Conversions.intValue before
        // the call.
        View view = QCodeDialog.inflateView(dialog, inflater, Conversions.intValue(resource), root, (JoinPoint) state[4]);
        AppMethodBeat.o(88787);
        return view;
    }
}
