/*
 * Runs the deferred click body when the around-advice proceeds: the state array captured at
 * construction is unpacked as listener, view and join point and passed to
 * LikeClickListener.showLikeToast, returning null.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XYLoginViewClickClosure extends AroundClosure {

    public XYLoginViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(105090);
        Object[] state = this.state;
        LikeClickListener.showLikeToast((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(105090);
        return null;
    }

}
