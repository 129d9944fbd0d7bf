/*
 * Skill-center detail screen that rebuilds a SkillCenterBean.SkillCollect from the id and name
 * extras and delegates everything to an MVP view. onCreate creates the view, attaches a presenter,
 * then calls init. Resume, activity results, back presses and destroy are forwarded to that view.
 */
package com.sdk.orion.lib.skillbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterContract;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterPresenter;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * 技能中心的技能详情页
 */
public class OrionSkillCenterActivity extends BaseActivity {

    public static final String KEY_SKILL_ID = "skill_id";
    public static final String KEY_SKILL_NAME = "skill_name";

    private OrionSkillCenterContract.View mSkillView;

    /**
     * Only the id and the name travel in the intent, so onCreate rebuilds the item from those two
     * values alone.
     */
    public static Intent getStartIntent(Context context, SkillCenterBean.SkillCollect item) {
        Intent intent = new Intent(context, OrionSkillCenterActivity.class);
        intent.putExtra(KEY_SKILL_ID, item.getSkillId());
        intent.putExtra(KEY_SKILL_NAME, item.getSkillName());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_skill_center);
        // getStringExtra returns null for a missing extra, so starting without these keys gives
        // null id and name.
        SkillCenterBean.SkillCollect item = new SkillCenterBean.SkillCollect(
                getIntent().getStringExtra(KEY_SKILL_ID), getIntent().getStringExtra(KEY_SKILL_NAME));
        mSkillView = new OrionSkillCenterView(item);
        new OrionSkillCenterPresenter(mSkillView);
        mSkillView.init(this, item);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSkillView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSkillView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the view first, and the activity handles it only when the view
        // returns false.
        if (!mSkillView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSkillView.onDestroy();
    }
}
