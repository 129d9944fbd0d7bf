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
    public Object run(Object[] state) {
        AppMethodBeat.i(95438);
        Object[] state1 = this.state;
        // State order is dialog, inflater, boxed int, parent, join point, and Conversions.intValue
        // unboxes the int. The inflated view becomes the closure's result.
        View inflateLayout = UserPrivacyAgreementDialog.inflateLayout((UserPrivacyAgreementDialog) state1[0], (LayoutInflater) state1[1], Conversions.intValue(state1[2]), (ViewGroup) state1[3], (JoinPoint) state1[4]);
        AppMethodBeat.o(95438);
        return inflateLayout;
    }
}
