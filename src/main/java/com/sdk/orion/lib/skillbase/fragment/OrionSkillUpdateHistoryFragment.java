/*
 * Shows a skill's update history list. initArguments reads the skill id from the nested
 * "frag_bundle". initView sets up the list and the loading helper, and loadData asks OrionClient
 * for the history of that id. Success refills the adapter and shows the content view; failure
 * shows the retry view. loadData depends on initView having already created mAdapter.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionSkillUpdateHistoryAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.List;

/**
 * 技能更新日志
 */
public class OrionSkillUpdateHistoryFragment extends BaseFragment {

    private OrionSkillUpdateHistoryAdapter mAdapter;
    /**
     * Stays null when the arguments carry no "frag_bundle", and loadData then sends null as the
     * id.
     */
    private String mSkillId;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_skill_update_history;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        Bundle bundle = arguments.getBundle("frag_bundle");
        if (bundle != null) {
            mSkillId = bundle.getString("skill_id");
        }
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.orion_sdk_skill_update_history));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionSkillUpdateHistoryAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        // The loading helper wraps the list so showContentView and showRetryView can switch
        // between the list and the other states.
        initLoadingHelper(recyclerView);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getSkillUpdateHistoryXY(mSkillId, new JsonXYCallback<List<SkillHistoryBean>>() {
            @Override
            public void onSucceed(List<SkillHistoryBean> list) {
                showContentView();
                // Clears and refills the adapter's own list instead of replacing it; a null result
                // leaves the list empty.
                mAdapter.getDataList().clear();
                if (list != null) {
                    mAdapter.getDataList().addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                showRetryView();
            }
        });
    }
}
