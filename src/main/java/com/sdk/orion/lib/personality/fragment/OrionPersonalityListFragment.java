/*
 * Single-choice list of the speaker's personas. loadData fetches the persona JSON array, fills
 * mNames with each entry's name and checks the row whose is_current is true. A tap sends the
 * tapped entry's id to setPersonalityXY. mPersonalities and mNames share indices, so a row
 * position indexes straight into the JSON array. After a successful switch the cached current
 * persona is refreshed through OrionPersonalityUtil, and after a failure the list is reloaded from
 * the server.
 */
package com.sdk.orion.lib.personality.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.personality.R;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 人设切换: 列出音箱可用的人设, 点选即切换
 */
public class OrionPersonalityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Final because the adapter is built over this exact list, which is cleared and refilled in
     * place rather than replaced.
     */
    private final List<String> mNames = new ArrayList<>();
    private JsonArray mPersonalities = new JsonArray();

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_personality_list;
    }

    @Override
    protected void initView() {
        mListView = findViewById(R.id.lv_personality);
        mAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, mNames);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getPersonalityListXY(new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String json) {
                mPersonalities = JsonParser.parseString(json).getAsJsonArray();
                mNames.clear();
                for (int i = 0; i < mPersonalities.size(); i++) {
                    mNames.add(mPersonalities.get(i).getAsJsonObject().get("name").getAsString());
                    if (mPersonalities.get(i).getAsJsonObject().has("is_current")
                            && mPersonalities.get(i).getAsJsonObject().get("is_current").getAsBoolean()) {
                        // Position i is the row index because names are added in array order, and
                        // CHOICE_MODE_SINGLE unchecks any other row.
                        mListView.setItemChecked(i, true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String personalityId = mPersonalities.get(position).getAsJsonObject().get("id").getAsString();
        OrionClient.getInstance().setPersonalityXY(personalityId, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                OrionPersonalityUtil.getCurrentPersonality();
                showToast(R.string.orion_sdk_personality_switched);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
                // The reload is needed because the ListView already moved its check mark to the
                // tapped row before the request failed.
                loadData(false);
            }
        });
    }
}
