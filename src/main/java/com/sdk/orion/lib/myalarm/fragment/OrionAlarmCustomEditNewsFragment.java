/*
 * Alarm-edit screen for the news domain that offers two choices. Row 1 needs nothing more, while
 * row 2 needs a pick from a grid of news items. Row clicks and grid picks all funnel into
 * onNewsViewChecked, which records the choice in mCheckedItemPosition and mRequestStepType (401 or
 * 402). It enables the save button only when that choice is complete. initViews must run before
 * initData, because initData uses the adapter and check icons that initViews creates.
 * buildRequestParams adds the grid item's content only for step type 402.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.widget.WrapContentGridView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 闹钟自定义－新闻
 *
 */
public class OrionAlarmCustomEditNewsFragment extends BaseOrionAlarmCustomEditFragment {

    private OrionAlarmGridAdapter mAlarmGridAdapter;

    private ImageView mIvNewsCheck1;
    private ImageView mIvNewsCheck2;

    @Override
    protected String getRequestDomain() {
        return "news";
    }

    @Override
    protected int getEditType() {
        return 1002;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_news;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(571);
        int margin = DensityUtil.dip2px(mActivity, 70);
        AppMethodBeat.o(571);
        return margin;
    }

    @Override
    protected void initViews() {
        AppMethodBeat.i(574);
        mLayoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
        mLayoutRoot.setVisibility(View.VISIBLE);

        mIvNewsCheck1 = (ImageView) findViewById(R.id.iv_news_check_1);
        mIvNewsCheck2 = (ImageView) findViewById(R.id.iv_news_check_2);

        GridView newsGridView = (WrapContentGridView) findViewById(R.id.news_grid_view);
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getNewsList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int positon) {
                AppMethodBeat.i(3291);
                // Picking any grid item selects row 2; the position argument is ignored.
                onNewsViewChecked(2);
                AppMethodBeat.o(3291);
            }
        });
        newsGridView.setAdapter(mAlarmGridAdapter);

        findViewById(R.id.rl_news_1).setOnClickListener(new FirstNewsClickListener(this));


        findViewById(R.id.rl_news_2).setOnClickListener(new SecondNewsClickListener(this));

        // 去掉默认头像
        hideIcon(R.id.iv_news_left_1);
        hideIcon(R.id.iv_news_left_2);
        AppMethodBeat.o(574);
    }

    @Override
    protected List<String> buildRequestParams() {
        AppMethodBeat.i(595);
        // For step type 401 this method appends nothing and returns the list as it already stands.
        if (mRequestStepType == 402) {
            mRequestParams.add(mAlarmGridAdapter.getCheckedItemContent());
        }
        AppMethodBeat.o(595);
        return mRequestParams;
    }

    final void onNewsViewChecked(int position) {
        AppMethodBeat.i(583);
        mCheckedItemPosition = position;
        // Clearing both rows first leaves at most one selected after the switch; a position other
        // than 1 or 2 still updates mCheckedItemPosition but leaves both rows unselected and the
        // step type and save button as they were.
        unCheckAllNews();

        unSelectAllEditView(mLayoutRoot);

        switch (position) {
            case 1:
                findViewById(R.id.rl_news_1).setSelected(true);
                mIvNewsCheck1.setSelected(true);
                mRequestStepType = 401;
                mLayoutRoot.requestFocus();
                mTvSave.setEnabled(true);
                mAlarmGridAdapter.resetItem();
                break;
            case 2:
                findViewById(R.id.rl_news_2).setSelected(true);
                mIvNewsCheck2.setSelected(true);
                mRequestStepType = 402;
                // Save stays disabled until the adapter reports a checked position other than -1,
                // for example when row 2 is tapped before any grid item is picked.
                if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                    mTvSave.setEnabled(true);
                } else {
                    mTvSave.setEnabled(false);
                }
                break;
        }
        AppMethodBeat.o(583);
    }

    private void unCheckAllNews() {
        AppMethodBeat.i(587);
        findViewById(R.id.rl_news_1).setSelected(false);
        findViewById(R.id.rl_news_2).setSelected(false);

        mIvNewsCheck1.setSelected(false);
        mIvNewsCheck2.setSelected(false);
        AppMethodBeat.o(587);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(579);
        super.initData();
        // Step types other than 401 and 402 restore no selection.
        switch (mSimpleScene.getStep_type()) {
            case 402:
                // The first saved param is matched against the grid items before
                // onNewsViewChecked(2) runs, so its -1 test can see a restored pick and enable
                // save.
                mAlarmGridAdapter.checkItemByContent(mSimpleScene.getParams().get(0));
                onNewsViewChecked(2);
                break;
            case 401:
                onNewsViewChecked(1);
                break;
        }
        AppMethodBeat.o(579);
    }
}
