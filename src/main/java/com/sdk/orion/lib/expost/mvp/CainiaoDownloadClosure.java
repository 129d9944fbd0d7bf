/*
 * Carries a download-button click through ViewClickAspect's around advice; when the advice
 * proceeds, run unpacks the stored state and calls CainiaoDownloadListener.performClick.
 */
package com.sdk.orion.lib.expost.mvp;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CainiaoDownloadClosure extends AroundClosure {
    public CainiaoDownloadClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(1846);
        Object[] state = getState();
        // The casts depend on the order CainiaoDownloadListener.onClick fills the array: listener,
        // view, join point.
        CainiaoDownloadListener.performClick(((CainiaoDownloadListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        AppMethodBeat.o(1846);
        return null;
    }
}
