/*
 * Shows the clear view only while its input has focus and holds non-blank text, and hides it in
 * every other case.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    final SmartHomeLoginFragment loginFragment;
    final EditText editText;
    final View clearView;

    InputFocusChangeListener(SmartHomeLoginFragment loginFragment, EditText editText,
                             View clearView) {
        this.loginFragment = loginFragment;

        this.editText = editText;
        this.clearView = clearView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(50240);
        // Trimming makes whitespace-only text count as empty. For example, gaining focus with "  "
        // hides the view, while gaining focus with "ab" shows it.
        String text = editText.getText().toString().trim();
        clearView.setVisibility(hasFocus && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(50240);
    }
}
