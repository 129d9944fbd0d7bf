package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * A tapped category: the content page switches to that tab, and this page closes.
 */
class CategoryItemClickListener implements View.OnClickListener {
    final CategoryFragmentV2 fragment;
    final int index;

    CategoryItemClickListener(CategoryFragmentV2 fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CategoryFragmentV2.TabHolder(fragment.adapter.getItemData(index)));
        fragment.getHostActivity().finish();
    }
}
