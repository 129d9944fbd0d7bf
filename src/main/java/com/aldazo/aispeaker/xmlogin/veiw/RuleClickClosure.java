/*
 * Carries one rule-dialog click into the around-advice: state holds the dialog, the clicked view
 * and the join point, in the order LoginRuleDialog.onClick builds them, and run ignores its args
 * and calls performClick.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleClickClosure extends AroundClosure {
    public RuleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(13396);
        Object[] state = this.state;
        LoginRuleDialog.performClick((LoginRuleDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(13396);
        return null;
    }
}
