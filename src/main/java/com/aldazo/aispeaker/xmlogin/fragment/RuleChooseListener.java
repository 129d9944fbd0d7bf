package com.aldazo.aispeaker.xmlogin.fragment;

import app.core.login.ui.dialog.listener.ChooseRuleListener;

/**
 * Agreeing in the rule dialog ticks the agreement box of the login page.
 */
class RuleChooseListener implements ChooseRuleListener {
    final XMLoginFragment fragment;

    RuleChooseListener(XMLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.hintStateIcon.setSelected(true);
    }
}
