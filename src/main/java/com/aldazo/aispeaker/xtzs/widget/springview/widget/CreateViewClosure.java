package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateViewClosure extends AroundClosure {
    public CreateViewClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(76637);
        Object[] threadState = this.state;
        View ret = SpringView.createView((SpringView) threadState[0], (LayoutInflater) threadState[1], Conversions.intValue(threadState[2]), (ViewGroup) threadState[3], Conversions.booleanValue(threadState[4]), (JoinPoint) threadState[5]);
        AppMethodBeat.o(76637);
        return ret;
    }
}
