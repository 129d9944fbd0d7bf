/*
 * Click handler that passes a confirm-button tap to the fragment's clickRightBtn, which either
 * submits the number or returns it.
 */
package com.sdk.orion.lib.skill.others.fragment;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final OrionModifyPhoneFragment fragment;

    ConfirmClickListener(OrionModifyPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clickRightBtn();
    }
}
