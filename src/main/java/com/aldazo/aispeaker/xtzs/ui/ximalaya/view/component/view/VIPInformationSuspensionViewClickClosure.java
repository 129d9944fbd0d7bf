/*
 * When the around advice proceeds, this runs the VIPInformationSuspensionView click body, passing
 * VIPInformationSuspensionView.handleClick the arguments stored at the click.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven click body of VIPInformationSuspensionView.
public class VIPInformationSuspensionViewClickClosure extends AroundClosure {
    public VIPInformationSuspensionViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(95891);
        // The casts require state[0] to be the VIPInformationSuspensionView, state[1] the clicked
        // View and state[2] the JoinPoint; a different layout throws ClassCastException.
        Object[] state = this.state;
        VIPInformationSuspensionView.handleClick((VIPInformationSuspensionView) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(95891);
        return null;
    }
}
