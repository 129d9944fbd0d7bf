/*
 * An AroundClosure whose run calls VIPInformationView.handleClick with the view at state 0, the
 * clicked View at 1 and the JoinPoint at 2. It ignores its args and returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipInformationClosure extends AroundClosure {
    public VipInformationClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(92453);
        VIPInformationView.handleClick((VIPInformationView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(92453);
        return null;
    }
}
