/*
 * Loads one skill's detail through OrionClient using the skill_id of the item given to init. On
 * success the detail goes to the view, which then builds its skill views. On failure the view
 * shows its retry view. Unlike the skill center presenter, it never shows an upgrade dialog.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

/**
 * 加载技能详情
 */
public class OrionSkillPresenter extends OrionSkillContract.Presenter {

    private SkillListBean.DataBean mItem;

    public OrionSkillPresenter(@NonNull OrionSkillContract.View view) {
        super(view);
    }

    @Override
    public void init(SkillListBean.DataBean item) {
        mItem = item;
    }

    @Override
    public void loadData() {
        if (mItem == null) {
            return;
        }
        OrionClient.getInstance().getSkillDetailXY(mItem.getSkill_id(), new JsonXYCallback<SkillDetailData.DataBean>() {
            @Override
            public void onSucceed(SkillDetailData.DataBean data) {
                // A callback after onDestroy finds a null view and stops; a null detail is dropped
                // without showing the retry view.
                if (getView() == null || data == null) {
                    return;
                }
                getView().onLoadData(data);
                getView().initSkillViewData();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showRetryView();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Nulling mView makes any pending callback a no-op.
        mView = null;
    }
}
