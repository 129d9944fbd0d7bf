/*
 * Around-closure for HelpFragment's click: run unpacks the fragment, view and JoinPoint in the
 * order onClick stored them and calls handleClick.
 */
package com.aldazo.aispeaker.xtzs.ui.account.usehelp;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpFragmentClosure extends AroundClosure {
    public HelpFragmentClosure(Object[] stateIn) {
        super(stateIn);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(102558);
        Object[] state = this.state;
        HelpFragment.handleClick((HelpFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(102558);
        // Returns null, since handleClick is void.
        return null;
    }


}
