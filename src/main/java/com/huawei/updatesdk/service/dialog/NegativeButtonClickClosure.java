/*
 * An AspectJ around-closure for a NegativeButtonListener click. run unpacks the listener, the
 * clicked View and the JoinPoint, then calls the listener's static onClickAroundBody between
 * matching i and o calls.
 */
package com.huawei.updatesdk.service.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NegativeButtonClickClosure extends AroundClosure {
    public NegativeButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(61430);
        // Reads this.state from the constructor, not the run argument, and always returns null.
        NegativeButtonListener.onClickAroundBody((NegativeButtonListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(61430);
        return null;
    }
}
