package com.aldazo.aispeaker.xtzs.ui.search;

import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.search.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.RecordListModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchingModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SearchingCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchingCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public void showSearching(SearchingModel model) {
        AppMethodBeat.i(96143);
        // A reply can arrive after the fragment has lost its activity. Then the views are left
        // untouched.
        // A reply for text the box no longer holds is dropped too; the reply for the current text
        // is still on its way or was shown from the cache.
        if (this.fragment.getHostActivity() == null
                || !this.fragment.etSearch.getText().toString().trim().equals(model.getKw())) {
            AppMethodBeat.o(96143);
            return;
        }
        this.fragment.searchingLoading.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        // Old suggestions are cleared first, so an empty reply leaves the suggestion list empty.
        this.fragment.searchingList.clear();
        List<AlbumListModel> albumList = model.getAlbum_list();
        List<RecordListModel> recordList = model.getRecord_list();
        // Only replies with at least one album or record are cached. The key is the text the
        // reply was asked for.
        if ((albumList != null && albumList.size() > 0) || (recordList != null && recordList.size() > 0)) {
            if (albumList != null && albumList.size() > 0) {
                // Albums are listed before records.
                this.fragment.searchingList.addAll(model.getAlbum_list());
            }
            if (recordList != null && recordList.size() > 0) {
                this.fragment.searchingList.addAll(model.getRecord_list());
            }
            this.fragment.searchingCache.put(model.getKw(), model);
        }
        this.fragment.searchingAdapter.notifyDataSetChanged();
        AppMethodBeat.o(96143);
    }

    @Override
    public void onFail(String reason) {
        AppMethodBeat.i(96145);
        if (this.fragment.getHostActivity() == null) {
            AppMethodBeat.o(96145);
            return;
        }
        // On failure, both the spinner and the network error view are hidden. No error is shown
        // for suggestions.
        this.fragment.searchingLoading.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        AppMethodBeat.o(96145);
    }

    @Override
    public void onSuccess(Object response) {
        AppMethodBeat.i(96146);
        showSearching((SearchingModel) response);
        AppMethodBeat.o(96146);
    }
}
