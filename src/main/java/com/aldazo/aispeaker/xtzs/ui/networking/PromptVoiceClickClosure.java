/*
 * Carries one Next tap into the click aspect. run takes the listener, the tapped view and the join
 * point that PromptVoiceClickListener.onClick stored, in that order, and passes them to
 * navigateHome.
 */
package com.aldazo.aispeaker.xtzs.ui.networking;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PromptVoiceClickClosure extends AroundClosure {

    public PromptVoiceClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects)
    {
        AppMethodBeat.i(86150);
        Object[] state = this.state;
        // Indexes 0 to 2 must match the array order that onClick builds; run returns null because
        // onClick returns void.
        PromptVoiceClickListener.navigateHome((PromptVoiceClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        AppMethodBeat.o(86150);
        return null;
    }
}
