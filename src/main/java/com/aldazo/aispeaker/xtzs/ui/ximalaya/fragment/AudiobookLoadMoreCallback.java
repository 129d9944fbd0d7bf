package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;

/**
 * Load-more result for VIPAudiobookListFragment; the page is appended (false) rather than replacing the list.
 */
class AudiobookLoadMoreCallback implements ResultCallback {
    final VIPAudiobookListFragment fragment;

    AudiobookLoadMoreCallback(VIPAudiobookListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoaded(@NonNull BigCoffeeOrAudiobookModel model) {
        this.fragment.refreshComplete();
        this.fragment.handleResult(model, false);
        this.fragment.page++;
    }

    @Override
    public void onFail(String message) {
        // Failure leaves page unchanged, so the next load-more asks for the same page.
        this.fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        this.onLoaded((BigCoffeeOrAudiobookModel) result);
    }
}
