/*
 * Skill tab screen with two child fragments stacked in one container and switched by show and
 * hide, not replace. initView adds both children once under fixed tags. showTab then shows the
 * child at skillTab, hides the other and marks the matching label as selected. switchSkillTab can
 * be called before the view exists: it only stores the index, and initView applies it later.
 */
package com.aldazo.aispeaker.xtzs.ui.menu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.cmcm.xiaobao.phone.smarthome.SubSmarthomeFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandFragment;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 首页的技能页签: 子页签 0 为技能指令, 1 为智能家居
 */
public class NewSkillFragment extends BaseFragment {
    /**
     * The array index is the sub-tab number. showTab assumes exactly two entries, because it finds
     * the other tab as 1 - skillTab.
     */
    private static final String[] TAB_TAGS = {"skill_command", "smart_home"};

    private int skillTab;
    private TextView[] tabViews;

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
        // After re-creation the child manager already holds both tagged fragments, so they are
        // added only when the first tag is missing. commitNow makes them findable before showTab
        // runs.
        if (manager.findFragmentByTag(TAB_TAGS[0]) == null) {
            manager.beginTransaction()
                    .add(R.id.fl_skill_content, new OrionCommandFragment(), TAB_TAGS[0])
                    .add(R.id.fl_skill_content, SubSmarthomeFragment.newInstance(), TAB_TAGS[1])
                    .commitNowAllowingStateLoss();
        }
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
        // skillTab must be 0 or 1. Any other value indexes past the end of TAB_TAGS.
        Fragment shown = manager.findFragmentByTag(TAB_TAGS[skillTab]);
        Fragment hidden = manager.findFragmentByTag(TAB_TAGS[1 - skillTab]);
        manager.beginTransaction().show(shown).hide(hidden).commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == skillTab);
        }
    }
}
