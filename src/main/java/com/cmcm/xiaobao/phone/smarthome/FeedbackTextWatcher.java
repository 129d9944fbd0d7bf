/*
 * Keeps the feedback submit button enabled only while the fragment's isInputEmpty check returns
 * false, and rechecks after every edit to the watched text.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FeedbackTextWatcher implements TextWatcher {
    /**
     * Gives access to the watched fragment's submitView and isInputEmpty.
     */
    final SmartHomeFeedbackFragment feedbackFragment;

    FeedbackTextWatcher(SmartHomeFeedbackFragment fragment) {
        this.feedbackFragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        AppMethodBeat.i(41184);
        // The trimmed text only picks the branch; the fragment's own check sets the button state.
        String text = editable.toString().trim();
        // Both branches give the same result: submit is enabled exactly when isInputEmpty returns
        // false, whether or not the trimmed text is empty.
        if (TextUtils.isEmpty(text)) {
            if (this.feedbackFragment.isInputEmpty()) {
                this.feedbackFragment.submitView.setEnabled(false);
            } else {
                this.feedbackFragment.submitView.setEnabled(true);
            }
        } else if (this.feedbackFragment.isInputEmpty()) {
            this.feedbackFragment.submitView.setEnabled(false);
        } else {
            this.feedbackFragment.submitView.setEnabled(true);
        }
        AppMethodBeat.o(41184);
    }
}
