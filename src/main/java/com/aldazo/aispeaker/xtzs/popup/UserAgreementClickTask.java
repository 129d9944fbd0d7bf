/*
 * Carries a UserAgreementSpan click into ViewClickAspect's around advice: the span's onClick fills
 * the array and run empties it.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that runs the user agreement span's click handler.
public class UserAgreementClickTask extends AroundClosure {
    public UserAgreementClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(103904);
        Object[] state = this.state;
        // The slots hold span, clicked view and join point in the order onClick builds them; args
        // is unused and null is returned because handleClick is void.
        UserAgreementSpan.handleClick((UserAgreementSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(103904);
        return null;
    }
}
