package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerStatusView$5$AjcClosure1 extends AroundClosure {
    public SpeakerStatusView$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(47491);
        Object[] state = this.state;
        SpeakerStatusView$5.onClick_aroundBody0((SpeakerStatusView$5) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(47491);
        return null;
    }
}
