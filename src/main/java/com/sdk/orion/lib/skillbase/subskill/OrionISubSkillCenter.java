/*
 * Same hook set as OrionISubSkill, but for the skill center detail page, with SkillCollect items
 * and SkillCenterDetailBean details and without the divider and support-tips methods.
 * OrionSimpleSkill implements both sets.
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;

/**
 * 技能中心详情页中某个技能特有的部分
 */
public interface OrionISubSkillCenter {

    View getContainerView();

    boolean isContainerViewAbove();

    void initView(Activity activity);

    void setSkillItemBean(SkillCenterBean.SkillCollect bean);

    void setActivity(Activity activity);

    void initExtraData();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void dataLoaded(SkillCenterDetailBean bean);

    void onLoadData(Activity activity);

    void onResume(Activity activity);
}
