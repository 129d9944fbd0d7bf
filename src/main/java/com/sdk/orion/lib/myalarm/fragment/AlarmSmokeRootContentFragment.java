/*
 * Loads a list of tabs from the server, each with a name, an id and a list of albums. It draws one
 * text view per tab and shows the albums of the chosen tab in a single-choice list. mTabId and
 * mAlbumId hold the current choice and survive tab switches. On reload, the saved tab is selected
 * again and the saved album is checked again if that tab contains it. Subclasses call
 * initContentView before any data arrives, and they get onAlbumChanged when the user picks an
 * album.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒人闹钟的内容: 按分类(tab)列出专辑, 单选一张
 */
public abstract class AlarmSmokeRootContentFragment extends BaseFragment {

    public static final String SMOKE_TABID = "alarm_smoke_tabid";

    /**
     * Starts empty, so showTabs and selectTab never see null before the first response arrives.
     */
    private JsonArray mTabs = new JsonArray();
    private LinearLayout mTabLayout;
    private ListView mAlbumList;
    /**
     * mAlbumTitles and mAlbumIds are parallel lists: the same index gives the title and the id of
     * one album.
     */
    private final List<String> mAlbumTitles = new ArrayList<>();
    private final List<String> mAlbumIds = new ArrayList<>();
    private ArrayAdapter<String> mAlbumAdapter;

    protected int mTabId;
    protected String mAlbumId = "";
    protected String mAlbumTitle = "";

    protected void initContentView() {
        mTabLayout = findViewById(R.id.ll_tabs);
        mAlbumList = findViewById(R.id.lv_albums);
        // The adapter wraps mAlbumTitles itself. selectTab can therefore change that list in place
        // and only needs to call notifyDataSetChanged afterwards.
        mAlbumAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, mAlbumTitles);
        mAlbumList.setAdapter(mAlbumAdapter);
        mAlbumList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAlbumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both parallel lists, so the id and the title come from the same
                // album.
                mAlbumId = mAlbumIds.get(position);
                mAlbumTitle = mAlbumTitles.get(position);
                onAlbumChanged();
            }
        });
    }

    /**
     * 选中的专辑变了
     */
    protected abstract void onAlbumChanged();

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getAlarmSmokeListXY(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String json) {
                // The whole tab list is replaced here. The views built from the old list are
                // removed at the start of showTabs.
                mTabs = JsonParser.parseString(json).getAsJsonArray();
                showTabs();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void showTabs() {
        mTabLayout.removeAllViews();
        int selected = 0;
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(mActivity);
            // setPadding takes pixels, so these values are not scaled for screen density.
            tab.setPadding(24, 16, 24, 16);
            tab.setText(mTabs.get(i).getAsJsonObject().get("tab_name").getAsString());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            mTabLayout.addView(tab);
            // When no tab id matches mTabId, the first tab is selected. For example, on a first
            // load with mTabId 0, tab 0 is chosen unless some tab has id 0.
            if (mTabs.get(i).getAsJsonObject().get("tab_id").getAsInt() == mTabId) {
                selected = i;
            }
        }
        // An empty response leaves no tab views and an empty album list, and selectTab is not
        // called.
        if (mTabs.size() > 0) {
            selectTab(selected);
        }
    }

    final void selectTab(int index) {
        // mTabId changes on every tab switch but mAlbumId does not, so an album chosen in another
        // tab stays the saved choice.
        mTabId = mTabs.get(index).getAsJsonObject().get("tab_id").getAsInt();
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF3A7BF6") : Color.parseColor("#FF333333"));
        }
        mAlbumTitles.clear();
        mAlbumIds.clear();
        // Clearing the choices first keeps an old checked index from highlighting a different
        // album in the new tab.
        mAlbumList.clearChoices();
        for (JsonElement e : mTabs.get(index).getAsJsonObject().getAsJsonArray("albums")) {
            mAlbumIds.add(e.getAsJsonObject().get("album_id").getAsString());
            mAlbumTitles.add(e.getAsJsonObject().get("album_title").getAsString());
        }
        mAlbumAdapter.notifyDataSetChanged();
        // The saved album is checked again only if it belongs to this tab. selectTab never calls
        // onAlbumChanged.
        int checked = mAlbumIds.indexOf(mAlbumId);
        if (checked >= 0) {
            mAlbumList.setItemChecked(checked, true);
        }
    }
}
