/*
 * Wraps the arguments of a UserPrivacyAgreementDialog.inflateLayout call in an AspectJ
 * around-closure, so that advice can make that call later through run.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around-closure that inflates the privacy agreement dialog's layout.
public class DialogViewTask extends AroundClosure {
    public DialogViewTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95438);
        Object[] state = this.state;
        // The five slots must stay in this order, and state[2] arrives boxed, so
        // Conversions.intValue unboxes it before the call.
        View view = UserPrivacyAgreementDialog.inflateLayout((UserPrivacyAgreementDialog) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(95438);
        return view;
    }
}
