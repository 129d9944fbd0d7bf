/*
 * Closure passed to ViewClickAspect.aroundOnClick by SpeakerSwitchClickListener; when run, it
 * unpacks the listener, clicked view and join point from its state array and calls
 * SpeakerSwitchClickListener.handleSpeakerSwitchClick.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerSwitchClickClosure extends AroundClosure {

    public SpeakerSwitchClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95454);
        // The args parameter is not used; only the captured state is read.
        Object[] state = this.state;
        // Casts rely on the order set in onClick: listener, view, join point.
        SpeakerSwitchClickListener.handleSpeakerSwitchClick((SpeakerSwitchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(95454);
        return null;
    }
}
