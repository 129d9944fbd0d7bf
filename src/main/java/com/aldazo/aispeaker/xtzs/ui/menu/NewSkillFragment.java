package com.aldazo.aispeaker.xtzs.ui.menu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.cmcm.xiaobao.phone.smarthome.SubSmarthomeFragment;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.command.fragment.OrionCommandListFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandListener;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 首页的技能页签: 子页签 0 为技能指令, 1 为智能家居
 */
public class NewSkillFragment extends BaseFragment implements OrionCommandListener {
    private static final String[] TAB_TAGS = {"skill_command", "smart_home"};

    private int skillTab;
    private TextView[] tabViews;
    private OrionCommandListFragment commandFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_skill;
    }

    @Override
    protected void initView() {
        tabViews = new TextView[]{findViewById(R.id.tv_tab_command), findViewById(R.id.tv_tab_smart_home)};
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchSkillTab(tab);
                }
            });
        }
        FragmentManager manager = getChildFragmentManager();
        commandFragment = (OrionCommandListFragment) manager.findFragmentByTag(TAB_TAGS[0]);
        if (commandFragment == null) {
            commandFragment = new OrionCommandListFragment();
            manager.beginTransaction()
                    .add(R.id.fl_skill_content, commandFragment, TAB_TAGS[0])
                    .add(R.id.fl_skill_content, SubSmarthomeFragment.newInstance(), TAB_TAGS[1])
                    .commitNowAllowingStateLoss();
        }
        commandFragment.setCommandListener(this);
        showTab();
    }

    public int getSkillTab() {
        return skillTab;
    }

    /**
     * 视图还没创建时先记下, 创建后显示
     */
    public void switchSkillTab(int tab) {
        skillTab = tab;
        if (tabViews != null) {
            showTab();
        }
    }

    private void showTab() {
        FragmentManager manager = getChildFragmentManager();
        Fragment shown = manager.findFragmentByTag(TAB_TAGS[skillTab]);
        Fragment hidden = manager.findFragmentByTag(TAB_TAGS[1 - skillTab]);
        manager.beginTransaction().show(shown).hide(hidden).commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == skillTab);
        }
    }

    /**
     * 收藏了指令: 回到指令页签并显示最新的一条
     */
    @Override
    public void onCollectedSuccess() {
        switchSkillTab(0);
        commandFragment.notifyToTop();
    }

    /**
     * 第一次加载时还没有指令: 先看智能家居
     */
    @Override
    public void dataEmpty() {
        switchSkillTab(1);
    }

    /**
     * 示例指令: 在指令页签中打开, 与点击已有指令相同
     */
    @Override
    public void addCommand(int count, CommandBean bean) {
        switchSkillTab(0);
    }
}
