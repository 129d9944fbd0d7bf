/*
 * An editor action listener for the login form. It returns true for every action, which tells the
 * field the action was handled, and does nothing else.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final SmartHomeLoginFragment loginFragment;

    LoginEditorActionListener(SmartHomeLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }
}
