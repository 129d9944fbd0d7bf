package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;

/**
 * Load-more result for VIPNewestWelfareListFragment; the page is appended (false) rather than replacing the list.
 */
class NewestLoadMoreCallback implements ResultCallback {
    final VIPNewestWelfareListFragment fragment;

    NewestLoadMoreCallback(VIPNewestWelfareListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoaded(@NonNull NewesWelfareModel model) {
        this.fragment.refreshComplete();
        this.fragment.showResult(model, false);
        this.fragment.page++;
    }

    @Override
    public void onFail(String message) {
        // Failure leaves page unchanged, so the next load-more asks for the same page.
        this.fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        this.onLoaded((NewesWelfareModel) result);
    }
}
