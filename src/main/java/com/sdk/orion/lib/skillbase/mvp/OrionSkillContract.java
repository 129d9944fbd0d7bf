/*
 * Pairs the view and presenter of the skill detail page for SkillListBean.DataBean items. The
 * presenter takes the item through init and feeds the loaded detail to onLoadData and then
 * initSkillViewData. The other view methods forward activity results, back presses and resume.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

/**
 * 技能详情页
 */
public interface OrionSkillContract {

    abstract class View extends BaseView<Presenter> {

        public abstract void init(OrionSkillActivity activity, SkillListBean.DataBean item);

        public abstract void initSkillViewData();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract boolean onBackPressed();

        public abstract void onLoadData(SkillDetailData.DataBean item);

        public abstract void onResume();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View view) {
            super(view);
        }

        /**
         * Sets the item that loadData reads; without it, loadData returns at once.
         */
        public abstract void init(SkillListBean.DataBean item);
    }
}
