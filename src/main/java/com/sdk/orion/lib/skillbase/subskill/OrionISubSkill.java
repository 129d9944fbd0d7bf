/*
 * Hooks a skill detail page calls so one skill can add its own views and follow the page's
 * lifecycle, loaded data and activity results. OrionSimpleSkill supplies empty defaults.
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;

/**
 * 技能详情页中某个技能特有的部分
 */
public interface OrionISubSkill {

    /**
     * 技能特有的内容 view, 放进详情页的 skill_spec_container; 没有时返回 null
     */
    View getContainerView();

    /**
     * 特有内容是否放在技能介绍上方
     */
    boolean isContainerViewAbove();

    /**
     * Decides whether the page's shared divider and expand text stay shown; OrionSimpleSkill
     * returns true.
     */
    boolean isDividerAndExpandTvVisible();

    void initView(Activity activity);

    void setSkillItemBean(SkillListBean.DataBean bean);

    void setActivity(Activity activity);

    void initExtraData();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void dataLoaded(SkillDetailData.DataBean bean);

    void onLoadData(Activity activity);

    void onResume(Activity activity);

    /**
     * OrionSimpleSkill puts the text in tv_support_device and hides that view for null or empty
     * tips.
     */
    void setSupportDeviceTips(String tips);
}
