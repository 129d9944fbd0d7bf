package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerStatusView$6$AjcClosure1 extends AroundClosure {
    public SpeakerStatusView$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(68088);
        Object[] state = this.state;
        SpeakerStatusView$6.onClick_aroundBody0((SpeakerStatusView$6) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(68088);
        return null;
    }
}
