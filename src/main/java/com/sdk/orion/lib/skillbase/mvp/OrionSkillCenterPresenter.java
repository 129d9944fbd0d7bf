/*
 * Loads one skill center detail from OrionClient for the item given to init and hands it to the
 * view. On success the view first receives the data and then builds its skill views. When the
 * detail's skillUpdate is 1, the view also shows the upgrade dialog with the current speaker mode.
 * On failure the view shows its retry view, and a detached view ignores both outcomes.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

/**
 * 加载技能中心的技能详情; 技能有新版本时提示升级音箱
 */
public class OrionSkillCenterPresenter extends OrionSkillCenterContract.Presenter {

    private SkillCenterBean.SkillCollect mItem;

    public OrionSkillCenterPresenter(@NonNull OrionSkillCenterContract.View view) {
        super(view);
    }

    @Override
    public void init(SkillCenterBean.SkillCollect item) {
        mItem = item;
    }

    @Override
    public void loadData() {
        if (mItem == null) {
            return;
        }
        OrionClient.getInstance().getSkillCenterDetailXY(mItem.getSkillId(), new JsonXYCallback<SkillCenterDetailBean>() {
            @Override
            public void onSucceed(SkillCenterDetailBean data) {
                // The callback can arrive after onDestroy has cleared mView, so a null view ends
                // it. A null detail is also dropped, without showing the retry view.
                if (getView() == null || data == null) {
                    return;
                }
                // onLoadData runs before initSkillViewData, so the view's build step already sees
                // the new detail.
                getView().onLoadData(data);
                getView().initSkillViewData();
                if (data.getSkillUpdate() == 1) {
                    // The permission argument is always 0 from this path.
                    getView().showDialog(0, Constant.getSpeakerMode());
                }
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
        // Clearing mView turns any late callback into a no-op through the getView checks.
        mView = null;
    }
}
