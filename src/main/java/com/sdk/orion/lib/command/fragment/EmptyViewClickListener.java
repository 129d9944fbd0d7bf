/*
 * Reloads the command list when the empty-data view is tapped, but only while a network connection
 * is present.
 */
package com.sdk.orion.lib.command.fragment;

import android.view.View;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

/**
 * 点击空数据视图时重新加载
 */
class EmptyViewClickListener implements View.OnClickListener {

    final OrionCommandListFragment fragment;

    EmptyViewClickListener(OrionCommandListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Offline, it shows a warning toast and skips the request, so the empty view stays visible
        // and can be tapped again.
        if (!NetUtil.isNetworkConnected()) {
            fragment.showToast(fragment.getString(R.string.orion_sdk_network_not_good));
            return;
        }
        fragment.loadData(false);
    }
}
