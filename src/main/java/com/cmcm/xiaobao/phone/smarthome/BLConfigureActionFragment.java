/*
 * Shows a list of action names for infrared setup and marks those already chosen. createIntent
 * packs selected_list and action_list into a ContainsFragmentActivity start intent, initArguments
 * reads them back under the same keys, and initView hands both to a ConfigActionAdapter whose
 * clicks go to BLConfigureActionClickListener.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class BLConfigureActionFragment extends BaseFragment {
    private List<String> action_list;
    private List<String> selected_list;

    protected int getLayoutId() {
        return R.layout.sh_sdk_device_configure_action_fragment;
    }

    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(46982);
        super.initArguments(bundle);
        // These keys must match the ones createIntent writes; a missing key gives the adapter a
        // null list.
        this.selected_list = bundle.getStringArrayList("selected_list");
        this.action_list = bundle.getStringArrayList("action_list");
        AppMethodBeat.o(46982);
    }

    protected void initView() {
        AppMethodBeat.i(46985);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        // selected_list goes to the constructor and action_list to setList, so the adapter holds
        // the chosen names apart from the full list.
        BaseItemAdapter<String> configActionAdapter = new ConfigActionAdapter(this.selected_list);
        configActionAdapter.setList(this.action_list);
        configActionAdapter.setListener(new BLConfigureActionClickListener(this));
        recyclerView.setAdapter(configActionAdapter);
        AppMethodBeat.o(46985);
    }

    public void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(46984);
        super.onCreate(bundle);
        AppMethodBeat.o(46984);
    }

    /**
     * Only builds the intent, with a fixed title; starting it is left to the caller.
     */
    public static final Intent createIntent(Context context, ArrayList<String> selectedList, ArrayList<String> actionList) {
        AppMethodBeat.i(46981);
        Intent startIntent = ContainsFragmentActivity.getStartIntent(context, BLConfigureActionFragment.class, "红外配置");
        startIntent.putExtra("selected_list", selectedList);
        startIntent.putExtra("action_list", actionList);
        AppMethodBeat.o(46981);
        return startIntent;
    }
}
