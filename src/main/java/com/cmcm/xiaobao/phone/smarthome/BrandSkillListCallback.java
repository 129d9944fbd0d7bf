/*
 * Handles the reply to the brand skill request for BrandListFragment. A failure or an empty reply
 * shows the retry view. On success it keeps only the categories named by the smart home string,
 * adds their platform ids to the shared skillIds list, fills the fragment's skillList and sets up
 * a three-column grid. BrandSpanSizeLookup reads that same skillList through this callback's
 * fragment field.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v7.widget.GridLayoutManager;

import com.cmcm.xiaobao.phone.smarthome.decoration.BrandItemDecoration;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class BrandSkillListCallback extends JsonXYCallback<List<SkillListBean>> {

    final BrandListFragment fragment;
    /**
     * List owned by the caller that gets one platform id per kept skill; it is only appended to
     * and never cleared.
     */
    final List skillIds;

    BrandSkillListCallback(BrandListFragment fragment, List skillIds) {
        this.fragment = fragment;
        this.skillIds = skillIds;
    }

    @Override
    public void onFailed(int code, String responseString) {
        AppMethodBeat.i(42301);
        fragment.showRetryView();
        AppMethodBeat.o(42301);
    }

    @Override
    public void onSucceed(List<SkillListBean> response) {
        AppMethodBeat.i(42298);
        // A user who left the page before the answer came gets nothing drawn.
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(42298);
            return;
        }
        if (response == null || response.isEmpty()) {
            fragment.showRetryView();
            AppMethodBeat.o(42298);
            return;
        }
        SkillListBean bean;
        for (int i = 0; i < response.size(); i++) {
            bean = response.get(i);
            // A category is kept only if its name exactly equals the localized smart home string;
            // any other category is skipped whole.
            if (!BaseApp.getAppContext().getString(SmartHomeStringIds.smarthome_skill).equals(bean.getCategory_name())) {
                continue;
            }
            List<SkillListBean.DataBean> data = bean.getData();
            for (SkillListBean.DataBean skillBean : data) {
                skillIds.add(skillBean.getOvs_platform_id());
                // Each kept skill is flagged as smart home with the value 1 before its category is
                // added to skillList.
                skillBean.setIs_smarthome(1);
            }
            fragment.skillList.add(bean);
        }
        // Each row has three columns, and BrandSpanSizeLookup widens one position to the full row.
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 3);
        fragment.recyclerView.setLayoutManager(layoutManager);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new BrandSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        fragment.recyclerView.addItemDecoration(
                new BrandItemDecoration(fragment.getActivity()));
        // skillList stays empty when no category matched, so the retry view shows even though the
        // request succeeded.
        if (fragment.skillList == null || fragment.skillList.size() == 0) {
            fragment.showRetryView();
        } else {
            fragment.setupAdapter();
            fragment.recyclerView.setAdapter(fragment.skillAdapter);
            fragment.showContentView();
        }
        AppMethodBeat.o(42298);
    }
}
