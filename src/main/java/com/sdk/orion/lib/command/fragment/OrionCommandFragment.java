/*
 * Top page of the command feature. It embeds an OrionCommandListFragment, acts as its
 * OrionCommandListener, and starts OrionCommandBuildActivity either blank from the add button or
 * prefilled with an example bean passed to addCommand.
 */
package com.sdk.orion.lib.command.fragment;

import android.view.View;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.command.OrionCommandBuildActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 语音指令主页: 我的指令列表和新建指令
 */
public class OrionCommandFragment extends BaseFragment implements OrionCommandListener {

    private OrionCommandListFragment mListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command;
    }

    @Override
    protected void initView() {
        mListFragment = new OrionCommandListFragment().setCommandListener(this);
        // commitNow attaches the list fragment synchronously, before initView returns.
        getChildFragmentManager().beginTransaction().add(R.id.fl_command_list, mListFragment).commitNow();
        findViewById(R.id.tv_add_command).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bean and type 0 make a fresh command, saved with an empty id.
                startActivity(OrionCommandBuildActivity.getStartIntent(mActivity, null, 0));
            }
        });
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onCollectedSuccess() {
        mListFragment.loadData(false);
    }

    /**
     * 列表自己显示空页面 (showNoContent); 这一页没有别的页签可切换
     */
    @Override
    public void dataEmpty() {
    }

    /**
     * 用示例指令新建: 说法和回复预先填好
     */
    @Override
    public void addCommand(int count, CommandBean bean) {
        // count is not used. Type 0 means the example is saved as a new command rather than
        // edited.
        startActivity(OrionCommandBuildActivity.getStartIntent(mActivity, bean, 0));
    }
}
