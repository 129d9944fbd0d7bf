/*
 * Pauses or resumes the banner of SubSmarthomeFragment each time the device list's scroll state
 * changes, judging visibility from the layout manager. The cast to LinearLayoutManager relies on
 * initView installing one.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerScrollListener extends RecyclerView.OnScrollListener {

    final SubSmarthomeFragment fragment;

    BannerScrollListener(SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        AppMethodBeat.i(50704);
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        int firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        int childCount = mLayoutManager.getChildCount();
        // The banner counts as visible when at least two children are laid out and the first
        // visible adapter position is 0 or 1; a first visible position of 3 pauses it.
        fragment.setBannerShow(childCount >= 2 && firstVisibleItemPosition <= 1);
        AppMethodBeat.o(50704);
    }
}
