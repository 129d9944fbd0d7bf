/*
 * Shows a course detail screen. getStartIntent puts a skill type into the launch intent, and
 * onCreate reads it back and hands it to a new OrionEQView. It then attaches an OrionEQPresenter
 * to that view and initialises the view over the eq_content area, with this activity as its
 * listener. The back arrow only finishes the activity, the mini player is turned off, and
 * onDestroy passes teardown on to the view.
 */
package com.sdk.orion.lib.eq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sdk.orion.lib.eq.mvp.OrionEQOperateListener;
import com.sdk.orion.lib.eq.mvp.OrionEQPresenter;
import com.sdk.orion.lib.eq.mvp.OrionEQView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * 情商课程技能的详情页
 */
public class OrionEQDetailActivity extends BaseActivity implements OrionEQOperateListener {

    public static final String KEY_SKILL_TYPE = "skill_type";

    private OrionEQView mEQView;

    public static Intent getStartIntent(Context context, int skillType) {
        return new Intent(context, OrionEQDetailActivity.class).putExtra(KEY_SKILL_TYPE, skillType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_eq_detail);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEQView = new OrionEQView();
        // The skill type is set before init is called below; an intent without this extra yields
        // 30.
        mEQView.initSkillType(getIntent().getIntExtra(KEY_SKILL_TYPE, 30));
        // The activity keeps no reference to the presenter; only the view it was built with is
        // given it.
        new OrionEQPresenter(mEQView);
        mEQView.init(findViewById(R.id.eq_content), this);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEQView.onDestroy();
    }
}
