/*
 * Drives a character counter for the feedback text. After each edit it shows the length and
 * colours the counter with the theme colour when text is present or the count colour when empty.
 * It then asks FeedbackFragment to update its submit state.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackFragment fragment;
    final TextView textCountView;

    FeedbackTextWatcher(FeedbackFragment fragment, TextView textCountView) {
        this.fragment = fragment;
        this.textCountView = textCountView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppMethodBeat.i(100541);
        // The length is the count of chars in the current text, so typing "ab" shows 2 in the
        // theme colour and clearing it shows 0 in the count colour.
        int length = editable.toString().length();
        this.textCountView.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), length > 0 ? R.color.main_theme_color : R.color.color_count));
        this.textCountView.setText(String.valueOf(length));
        FeedbackFragment.updateSubmitState(this.fragment);
        AppMethodBeat.o(100541);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
