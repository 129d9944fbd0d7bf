/*
 * Click handler that empties the fragment's number field; the fragment's text watcher then hides
 * the clear icon.
 */
package com.sdk.orion.lib.skill.others.fragment;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final OrionModifyPhoneFragment fragment;

    ClearClickListener(OrionModifyPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mEditText.getText().clear();
    }
}
