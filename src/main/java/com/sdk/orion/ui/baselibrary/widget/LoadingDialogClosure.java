/*
 * Holds the state array that LoadingDialog's constructor packs, and unpacks it by position when
 * the aspect runs it, calling inflateAroundBody0 and returning the view.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LoadingDialogClosure extends AroundClosure {
    public LoadingDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(45186);
        Object[] state = this.state;

        // A state array in another order would fail here with a ClassCastException.
        View result = LoadingDialog.inflateAroundBody0((LoadingDialog)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], (JoinPoint)state[4]);
        AppMethodBeat.o(45186);
        return result;
    }
}
