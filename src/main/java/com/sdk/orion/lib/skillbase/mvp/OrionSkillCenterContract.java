/*
 * Pairs the view and presenter of the skill center detail page. The presenter receives the tapped
 * SkillCollect through init, loads its detail, and drives the view through onLoadData,
 * initSkillViewData and showDialog. The other abstract view methods carry activity results, back
 * presses and resume to the view.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

/**
 * 技能中心的技能详情页
 */
public interface OrionSkillCenterContract {

    abstract class View extends BaseView<Presenter> {

        public abstract void init(OrionSkillCenterActivity activity, SkillCenterBean.SkillCollect item);

        public abstract void initSkillViewData();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract boolean onBackPressed();

        public abstract void onLoadData(SkillCenterDetailBean item);

        public abstract void onResume();

        /**
         * 音箱版本不支持该技能时提示升级
         */
        public abstract void showDialog(int permission, String speakerSku);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View view) {
            super(view);
        }

        /**
         * Must be called before loadData, which does nothing while the item is null.
         */
        public abstract void init(SkillCenterBean.SkillCollect item);
    }
}
