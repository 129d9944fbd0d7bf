/*
 * Switches the owning view into detail mode and refreshes which containers and title-bar items are
 * shown.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final OrionSkillView owner;

    ExpandClickListener(OrionSkillView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.mViewMode = OrionSkillView.VIEW_MODE_DETAIL;
        owner.updateMode();
    }
}
