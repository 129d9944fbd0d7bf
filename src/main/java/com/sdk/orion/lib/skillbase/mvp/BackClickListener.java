/*
 * Turns a click into a back press on the owner's activity, skipping it once that activity is
 * already finishing.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OrionSkillView owner;

    BackClickListener(OrionSkillView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!owner.mActivity.isFinishing()) {
            owner.mActivity.onBackPressed();
        }

    }
}
