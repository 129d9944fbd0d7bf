/*
 * Supplies the traffic skill's view: the container layout is inflated with the application
 * context, and initView then styles the action button with a theme drawable and sets its click to
 * open the traffic address screen for the given activity. isContainerViewAbove reports true to the
 * base skill.
 */
package com.sdk.orion.lib.skill.traffic;

import android.app.Activity;
import android.view.View;

import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionTrafficSkill extends OrionSimpleSkill {

    @Override
    public View getContainerView() {
        AppMethodBeat.i(72898);
        View view = View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_traffic, null);
        AppMethodBeat.o(72898);
        return view;
    }

    @Override
    public void initView(Activity activity) {
        AppMethodBeat.i(72902);
        View btAction = activity.findViewById(R.id.bt_action);
        CompatUtils.setBackground(btAction, AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));

        // View.findViewById also matches the view's own id, so this lookup resolves to btAction
        // itself.
        btAction.findViewById(R.id.bt_action).setOnClickListener(new OrionTrafficSkillClickListener(this, activity));
        AppMethodBeat.o(72902);
    }


    @Override
    public boolean isContainerViewAbove() {
        return true;
    }
}
