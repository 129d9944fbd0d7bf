/*
 * Around-closure for a list item click: run unpacks a six-element state array and forwards it to
 * SuggestListFragment._onItemClick.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SuggestListClosure extends AroundClosure {
    public SuggestListClosure(Object[] stateIn) {
        super(stateIn);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(104352);
        Object[] state = this.state;
        // Slots 3 and 4 hold the boxed position and id, which Conversions unboxes to int and long.
        SuggestListFragment._onItemClick((SuggestListFragment) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(104352);
        return null;
    }
}
