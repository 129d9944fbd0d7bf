package com.sdk.orion.ui.baselibrary.widget.video;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class VideoFullActivity$1$OnClickClosure extends AroundClosure {
    public VideoFullActivity$1$OnClickClosure(Object[] args) {
        super(args);
    }

    // Runs the original click body once the aspect proceeds.
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(47500);
        Object[] state = this.state;
        // The state order is listener, view, join point, as packed in VideoFullActivity$1.onClick.
        // These casts depend on that order.
        VideoFullActivity$1.onClickBody((VideoFullActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(47500);
        return null;
    }
}
