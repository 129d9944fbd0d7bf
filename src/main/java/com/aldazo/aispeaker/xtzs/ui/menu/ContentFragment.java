/*
 * Home content screen: a header with the controlled speaker's name, above a tab strip and a pager
 * of floor pages. initUi wires the views and registers with EventBus. loadData fetches the tab
 * list, copies it into the shared tabs list, publishes it to CategoryTabLoader, and notifies both
 * the pager adapter and the strip. TabPagerAdapter reads tabs directly, so that one list drives
 * the page count, the titles and the tab jump by id. EventBus events switch to a tab or refresh
 * the speaker name, and the registration made in initUi is dropped in onDestroyView.
 */
package com.aldazo.aispeaker.xtzs.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.push.SpeakerSwitchEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.search.SearchFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.CategoryTabLoader;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.PagerSlidingTabStrip;
import com.aldazo.aispeaker.xtzs.widget.dialog.ContentTopSpeakerListDialog;
import com.sdk.orion.bean.SpeakerInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页内容 tab：顶部是当前音箱（点击切换音箱），下面每个内容 tab 是一页楼层
 */
public class ContentFragment extends XYBaseActivityLikeFragment {
    /**
     * Read by position in TabPagerAdapter and in the tab jump handler. Each load clears and
     * refills it in place, so the adapter always reads this same list object.
     */
    private final List<HomePageTabModel.HomePageTabDataBean> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private TextView speakerNameView;
    private View tabShadow;

    @Override
    public int getContainerLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        speakerNameView = findViewById(R.id.tv_speaker_name);
        // Each tap builds a new speaker list dialog. The header text changes only when a
        // SpeakerSwitchEvent arrives.
        speakerNameView.setOnClickListener(v -> new ContentTopSpeakerListDialog(getActivity()).show());
        tabShadow = findViewById(R.id.v_tab_shadow);
        viewPager = findViewById(R.id.vp_content);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip = findViewById(R.id.tab_strip);
        // Attached after setAdapter so the strip works with pagerAdapter. It is notified again by
        // hand after each successful load.
        tabStrip.setViewPager(viewPager);
        showSpeakerName();
        // The isRegistered guard stops a repeated initUi from registering a second time, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void loadData() {
        // Shows the loading state before the request. Each callback below then replaces it with
        // OK, EMPTY or NET_ERROR.
        onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
        XimalayaApi.loadHomeTabs(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                List<HomePageTabModel.HomePageTabDataBean> data = ((HomePageTabModel) result).getData();
                // Replaces rather than appends, so a reload never duplicates tabs. A null data
                // list leaves tabs empty, and the page shows EMPTY.
                tabs.clear();
                if (data != null) {
                    tabs.addAll(data);
                }
                // Shares the refreshed list with CategoryTabLoader before the pager rebuilds its
                // pages.
                CategoryTabLoader.setCategoryTabs(tabs);
                // The pager adapter and the strip are notified separately, so the page count and
                // the tab titles update together.
                pagerAdapter.notifyDataSetChanged();
                tabStrip.notifyDataSetChanged();
                onPageLoadingCompleted(tabs.isEmpty() ? BaseFragment.LoadCompleteType.EMPTY : BaseFragment.LoadCompleteType.OK);
            }

            @Override
            public void onFail(String message) {
                // A failed load keeps any tabs from an earlier load and only switches the page to
                // the network error state.
                onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
            }
        });
    }

    private void showSpeakerName() {
        SpeakerInfo speaker = AccountStore.getControlSpeaker();
        // Falls back to the app name when no speaker is controlled or the speaker's name is null
        // or empty.
        speakerNameView.setText(speaker == null || TextUtils.isEmpty(speaker.name) ? getString(R.string.app_name) : speaker.name);
    }

    /**
     * 打开搜索页并搜索 keyword
     */
    public void search(String keyword) {
        Intent intent = new Intent(getActivity(), XYMainActivity.class);
        // XYMainActivity receives the fragment to show by class name, with the keyword as a second
        // extra.
        intent.putExtra("class_name", SearchFragment.class.getName());
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    /**
     * 当前楼层页没有滚到顶部时，tab 下显示阴影
     */
    public void setScrolledToTop(boolean scrolledToTop) {
        // tabShadow stays null until initUi runs, so calls that arrive earlier are ignored.
        if (tabShadow != null) {
            tabShadow.setVisibility(scrolledToTop ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 焦点图或全部分类选中一个 tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryFragmentV2.TabHolder tabHolder) {
        // Linear search by tab id. If no tab matches, the current page does not change. Example:
        // for tabs with ids a, b and c, an event for b selects index 1 with no animation.
        for (int i = 0; i < tabs.size(); i++) {
            // Every tab id must be non-null here, because equals is called on it.
            if (tabs.get(i).getId().equals(tabHolder.getTabData().getId())) {
                viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerSwitchEvent event) {
        showSpeakerName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters along with the view, matching the registration that initUi makes each time
        // the view is created.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new HomePageContentFragment for each position from tabs. FragmentStatePagerAdapter
     * can destroy and recreate these pages, so each page gets all it needs through its arguments.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // floor_id repeats the tab id, next to the whole serialized tab bean.
            args.putString("floor_id", tabs.get(position).getId());
            args.putSerializable("home_page_tab_data_bean", tabs.get(position));
            HomePageContentFragment fragment = new HomePageContentFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows tabs directly, so notifyDataSetChanged must follow every change to
            // tabs.
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getName();
        }
    }
}
