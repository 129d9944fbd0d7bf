/*
 * Hosts the conversation history screen inside a generic fragment activity, which getStartIntent
 * targets with this fragment class and a title. initView creates an OrionHistoryView, binds an
 * OrionHistoryPresenter to it with the activity as Context, and then initialises the view on the
 * recycler. onDestroy passes teardown on to the view.
 */
package com.sdk.orion.lib.history.fragment;

import android.content.Context;
import android.content.Intent;

import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryPresenter;
import com.sdk.orion.lib.history.mvp.OrionHistoryView;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 与音箱的对话历史
 */
public class OrionHistoryFragment extends BaseFragment {

    private OrionHistoryView mHistoryView;

    /**
     * ovs://chat
     */
    public static Intent getStartIntent(Context context) {
        return ContainsFragmentActivity.getStartIntent(context, OrionHistoryFragment.class,
                context.getString(R.string.orion_sdk_history_title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_history;
    }

    @Override
    protected void initView() {
        mHistoryView = new OrionHistoryView();
        // Must come before init below, because init passes getPresenter() to the adapter.
        new OrionHistoryPresenter(mHistoryView, mActivity);
        mHistoryView.init(findViewById(R.id.recycler_view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHistoryView.onDestroy();
    }
}
