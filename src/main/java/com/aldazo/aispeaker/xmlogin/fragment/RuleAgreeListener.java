package com.aldazo.aispeaker.xmlogin.fragment;

import app.core.login.ui.dialog.listener.ChooseRuleListener;

/**
 * Agreeing in the rule dialog ticks the agreement box of the bind-phone page.
 */
class RuleAgreeListener implements ChooseRuleListener {
    final GetAndVerifySmsCodeFragment fragment;

    RuleAgreeListener(GetAndVerifySmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.agreementCheckIcon.setSelected(true);
    }
}
