package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerStatusView$7$AjcClosure1 extends AroundClosure {
    public SpeakerStatusView$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(75438);
        Object[] state = this.state;
        SpeakerStatusView$7.onClick_aroundBody0((SpeakerStatusView$7) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(75438);
        return null;
    }
}
