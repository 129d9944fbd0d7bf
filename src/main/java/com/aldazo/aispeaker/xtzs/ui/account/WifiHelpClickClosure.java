/*
 * Holds the listener, the clicked view and the join point that WifiHelpClickListener.onClick
 * packs, and its run hands them on to callCustomerService.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class WifiHelpClickClosure extends AroundClosure {

    public WifiHelpClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(97008);
        Object[] state = this.state;
        WifiHelpClickListener.callCustomerService((WifiHelpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(97008);
        return null;
    }
}
