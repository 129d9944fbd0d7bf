/*
 * Shows a list of skills as brands and opens a skill screen when one is tapped. loadData requests
 * the skill list through BrandSkillListCallback only while skillList is null or empty. The static
 * setupAdapter forwarder builds a SkillAdapter over skillList with a BrandListItemClickListener,
 * and openBrandDetail has its own static forwarder. The fragment stays registered with EventBus
 * from onCreate to onDestroy, so a FinishBrandList event closes its activity.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.cmcm.xiaobao.phone.smarthome.adapter.SkillAdapter;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandListFragment extends BaseFragment {
    RecyclerView recyclerView;
    SkillAdapter skillAdapter;
    List<SkillListBean> skillList;
    private TextView rightTextView;

    static void setupAdapter(BrandListFragment fragment) {
        AppMethodBeat.i(50181);
        fragment.setupAdapter();
        AppMethodBeat.o(50181);
    }

    /**
     * Each call replaces any earlier adapter and its listener.
     */
    final void setupAdapter() {
        AppMethodBeat.i(50152);
        this.skillAdapter = new SkillAdapter(this.skillList);
        this.skillAdapter.setListener(new BrandListItemClickListener(this));
        AppMethodBeat.o(50152);
    }

    protected int getLayoutId() {
        return R.layout.fragment_smarthome_brand_list;
    }

    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(50143);
        super.initArguments(bundle);
        AppMethodBeat.o(50143);
    }

    protected void initView() {
        AppMethodBeat.i(50149);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_brand);
        // tv_right belongs to the host activity's layout, which is why hasCustomRightButton
        // returns true.
        this.rightTextView = (TextView) getActivity().findViewById(R.id.tv_right);
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightTextView.setTextSize(13.0f);
        this.rightTextView.setText(getActivity().getResources().getString(SmartHomeStringIds.smarthome_support_smart_device));
        this.rightTextView.setOnClickListener(new BrandListClickListener(this));
        initLoadingHelper(this.recyclerView);
        AppMethodBeat.o(50149);
    }

    public void loadSkillList() {
        AppMethodBeat.i(50158);
        // skillIds starts empty and is handed to the callback together with this fragment.
        final ArrayList skillIds = new ArrayList();
        OrionClient.getInstance().getSkillList(new BrandSkillListCallback(this, skillIds));
        AppMethodBeat.o(50158);
    }

    protected void loadData() {
        AppMethodBeat.i(50146);
        // A list that is already loaded is kept, so no second request is made. The new empty list
        // is assigned before the request is sent.
        if (this.skillList == null || this.skillList.size() == 0) {
            this.skillList = new ArrayList();
            loadSkillList();
        }
        AppMethodBeat.o(50146);
    }

    public void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(50147);
        super.onCreate(bundle);
        // This registration is matched by unregister in onDestroy; without it, the FinishBrandList
        // handler would never run.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(50147);
    }

    public void onDestroy() {
        AppMethodBeat.i(50161);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(50161);
    }

    @Subscribe
    public void onEventMainThread(EventTag.FinishBrandList finishBrandList) {
        AppMethodBeat.i(50164);
        // Handles the case where the fragment has no activity; the refresh event is posted only
        // when an activity was finished.
        if (getActivity() != null) {
            getActivity().finish();
            EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        }
        AppMethodBeat.o(50164);
    }

    static void openBrandDetail(BrandListFragment fragment, SkillListBean.DataBean bean) {
        AppMethodBeat.i(50172);
        fragment.openBrandDetail(bean);
        AppMethodBeat.o(50172);
    }

    private void openBrandDetail(SkillListBean.DataBean dataBean) {
        AppMethodBeat.i(50154);
        // Reports the skill type as a string before opening the skill screen.
        NewSmartHomeReporter.reportIconClickData(String.valueOf(dataBean.getSkill_type()));
        OrionSkillActivity.start(this.mActivity, dataBean);
        AppMethodBeat.o(50154);
    }

    protected boolean hasCustomRightButton() {
        return true;
    }
}
