package com.aldazo.aispeaker.xtzs.utils;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;

public class ClickAspectTask extends a_2 {

    public ClickAspectTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92222);
        Object[] state = this.state;
        ClickUtils.ClickAspect target = (ClickUtils.ClickAspect) state[0];
        View view = (View) state[1];
        org.aspectj.lang.a_2 joinPoint = (org.aspectj.lang.a_2) state[2];
        ClickUtils.ClickAspect.handleLogic(target, view, joinPoint);
        AppMethodBeat.o(92222);
        return null;
    }
}
