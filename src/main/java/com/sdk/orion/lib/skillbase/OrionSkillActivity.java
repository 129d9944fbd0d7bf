/*
 * Skill detail screen that builds a SkillListBean.DataBean from its intent and hands all work to
 * an MVP view. The item comes either whole as a parcelable extra or, for links that carry only a
 * skill id, is rebuilt from that id and the type OrionSkillRegister maps it to. onCreate creates
 * the view, attaches a presenter, then calls init. Resume, activity results, back presses and
 * destroy are forwarded to the same view.
 */
package com.sdk.orion.lib.skillbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillContract;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillPresenter;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * 技能详情页
 */
public class OrionSkillActivity extends BaseActivity {

    public static final String KEY_SKILL_ITEM = "skill_item";
    public static final String KEY_SKILL_ID = "skill_id";

    private OrionSkillContract.View mSkillView;

    public static Intent getStartIntent(Context context, SkillListBean.DataBean item) {
        Intent intent = new Intent(context, OrionSkillActivity.class);
        intent.putExtra(KEY_SKILL_ITEM, item);
        return intent;
    }

    /**
     * ovs://skilldetail?skill_id=..., ovs://minaskfree: 链接只给出技能 id
     */
    public static Intent getStartIntent(Context context, String skillId) {
        return new Intent(context, OrionSkillActivity.class).putExtra(KEY_SKILL_ID, skillId);
    }

    public static void start(Context context, SkillListBean.DataBean item) {
        context.startActivity(getStartIntent(context, item));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_skill);
        SkillListBean.DataBean item = getIntent().getParcelableExtra(KEY_SKILL_ITEM);
        // The id extra is used only when no parcelable item was passed. An id the register does
        // not know gets type 0.
        if (item == null) {
            String skillId = getIntent().getStringExtra(KEY_SKILL_ID);
            item = new SkillListBean.DataBean(skillId, OrionSkillRegister.getInstance().getSkillType(skillId));
        }
        mSkillView = new OrionSkillView(item);
        // The presenter is created before init and is not kept in a field here.
        new OrionSkillPresenter(mSkillView);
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
        // The view gets the first claim on back, and the activity closes only when the view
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
