/*
 * Handles replies to a full search request for SearchFragment. onSuccess casts the response to
 * SearchResultModel and shows it, either replacing the result list or, when isLoadMore is set,
 * appending a page to it. onFail clears the loading state and shows either a toast or the
 * network-error view. Both paths read and write the fragment's shared fields (isResultLoading,
 * isLoadMore, totalPage, resultList and the views).
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchResultCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchResultCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public void showSearchResult(SearchResultModel result) {
        AppMethodBeat.i(102994);
        // Without a host activity this returns before any change, so isResultLoading stays set.
        // onFail clears that flag before the same check.
        if (this.fragment.getHostActivity() == null) {
            AppMethodBeat.o(102994);
            return;
        }
        this.fragment.isResultLoading = false;
        this.fragment.resultLoading.setVisibility(View.GONE);
        this.fragment.lvSearching.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        this.fragment.llSearchResult.setVisibility(View.VISIBLE);
        this.fragment.tvSearchResult.setVisibility(View.VISIBLE);
        // Only a load-more reply resets the list's load-more status, here to 0.
        if (this.fragment.isLoadMore) {
            this.fragment.lvSearchResult.setLoadMoreStatus(0);
        }
        // The total count, for example 25, is formatted into the search_result_num string.
        // totalPage is copied from the reply on every success, even an empty one.
        String message = String.format(this.fragment.getResources().getString(R.string.search_result_num), Integer.valueOf(result.getTotal_count()));
        this.fragment.totalPage = result.getTotal_page();
        this.fragment.tvSearchResult.setText(message);
        // A null or empty page calls showNoResult and leaves resultList unchanged.
        if (result.getItems() == null || result.getItems().size() <= 0) {
            SearchFragment.showNoResult(this.fragment);
        } else {
            // A new search replaces the list, while a load-more page is appended. For example, 20
            // shown items plus a 20-item page give 40.
            if (!this.fragment.isLoadMore) {
                this.fragment.resultList.clear();
            }
            this.fragment.resultList.addAll(result.getItems());
            this.fragment.resultAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(102994);
    }

    @Override
    public void onFail(String reason) {
        AppMethodBeat.i(102995);
        this.fragment.isResultLoading = false;
        // The flag is cleared before the activity check, so a late failure still ends the loading
        // state.
        if (this.fragment.getHostActivity() == null) {
            AppMethodBeat.o(102995);
            return;
        }
        this.fragment.resultLoading.setVisibility(View.GONE);
        // With results already on screen, they stay visible and only a toast is shown. With none,
        // the network-error view replaces the result area.
        if (this.fragment.resultList.size() > 0) {
            ToastUtil.showToast("无法连接到网络");
        } else {
            this.fragment.viewNetworkError.setVisibility(View.VISIBLE);
            this.fragment.llSearchResult.setVisibility(View.GONE);
        }
        // Set to -1 on every failure that reaches this point, whether or not the request was a
        // load-more.
        this.fragment.lvSearchResult.setLoadMoreStatus(-1);
        AppMethodBeat.o(102995);
    }

    @Override
    public void onSuccess(Object response) {
        AppMethodBeat.i(102997);
        showSearchResult((SearchResultModel) response);
        AppMethodBeat.o(102997);
    }
}
