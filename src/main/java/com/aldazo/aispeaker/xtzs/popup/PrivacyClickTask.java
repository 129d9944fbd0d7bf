/*
 * Carries a PrivacyPolicySpan click into ViewClickAspect's around advice: the span's onClick packs
 * the array and run unpacks it.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that runs the privacy policy span's click handler.
public class PrivacyClickTask extends AroundClosure {
    public PrivacyClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(106176);
        Object[] state = this.state;
        // The slots are span, clicked view and join point, in the order onClick builds them; args
        // is ignored and null is returned because the handler is void.
        PrivacyPolicySpan.handleClick((PrivacyPolicySpan) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(106176);
        return null;
    }
}
