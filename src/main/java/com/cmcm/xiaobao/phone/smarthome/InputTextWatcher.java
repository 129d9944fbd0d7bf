/*
 * Updates a login input's clear view after each edit and then notifies SmartHomeLoginFragment
 * through onInputChanged. The before-change and on-change hooks do nothing.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InputTextWatcher implements TextWatcher {
    final SmartHomeLoginFragment loginFragment;
    final View clearView;

    InputTextWatcher(SmartHomeLoginFragment loginFragment, View clearView) {
        this.loginFragment = loginFragment;
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Focus is not checked here, unlike InputFocusChangeListener, so typing shows the clear view
     * whenever the text is non-blank.
     */
    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(42198);
        // Input is trimmed, so whitespace-only input hides the clear view; onInputChanged then runs
        // on every change, empty or not.
        clearView.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
        // This runs after the visibility update, so the clear view already matches the new text
        // when the fragment reacts.
        SmartHomeLoginFragment.onInputChanged(loginFragment);
        AppMethodBeat.o(42198);
    }
}
