/*
 * Gives no-op or default answers to both sub-skill hook sets, so a skill with no special content
 * fits either detail page: no container view, nothing above the intro, divider shown. It keeps the
 * page activity, the intent extras and whichever item bean the page sets, for subclasses to read.
 * setActivity must run before setSupportDeviceTips, which finds its view through the activity.
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.R;

/**
 * 没有特有内容的技能, 也是各个子技能的基类
 */
public class OrionSimpleSkill implements OrionISubSkill, OrionISubSkillCenter {

    protected Activity mActivity;
    /**
     * Set only on the skill detail path, while mSkillCollect is set only on the skill center path,
     * so one of the two may stay null.
     */
    public SkillListBean.DataBean mSkill;
    protected SkillCenterBean.SkillCollect mSkillCollect;
    /**
     * 启动详情页的 intent 带来的参数
     */
    protected Bundle mBundle;

    @Override
    public View getContainerView() {
        return null;
    }

    @Override
    public boolean isContainerViewAbove() {
        return false;
    }

    @Override
    public boolean isDividerAndExpandTvVisible() {
        return true;
    }

    @Override
    public void initView(Activity activity) {
    }

    @Override
    public void setSkillItemBean(SkillListBean.DataBean bean) {
        mSkill = bean;
    }

    @Override
    public void setSkillItemBean(SkillCenterBean.SkillCollect bean) {
        mSkillCollect = bean;
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity = activity;
        // Extras are captured once here, so later changes to the intent are not seen; a null
        // intent leaves mBundle null.
        mBundle = activity.getIntent() == null ? null : activity.getIntent().getExtras();
    }

    @Override
    public void initExtraData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void dataLoaded(SkillDetailData.DataBean bean) {
    }

    @Override
    public void dataLoaded(SkillCenterDetailBean bean) {
    }

    @Override
    public void onLoadData(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void setSupportDeviceTips(String tips) {
        // With no activity, or no tv_support_device in its layout, the tips are skipped.
        TextView tipsTv = mActivity == null ? null : (TextView) mActivity.findViewById(R.id.tv_support_device);
        if (tipsTv == null) {
            return;
        }
        tipsTv.setText(tips);
        // For example, "" hides the view and any non-empty text shows it.
        tipsTv.setVisibility(tips == null || tips.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
