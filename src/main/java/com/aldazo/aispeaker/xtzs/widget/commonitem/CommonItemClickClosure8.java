package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body when the click aspect proceeds.
public class CommonItemClickClosure8 extends AroundClosure {

    public CommonItemClickClosure8(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(103357);
        // State is read as listener, view, join point, the order that
        // CommonItemClickListener8.onClick builds.
        CommonItemClickListener8.invokeOnClick((CommonItemClickListener8) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(103357);
        return null;
    }
}
