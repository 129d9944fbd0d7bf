/*
 * Appends one more page to a VIPBigCoffeeListFragment. On success it ends the refresh state,
 * passes the model to handleResult with false, then advances the page counter. On failure it only
 * ends the refresh state.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;

/**
 * 大咖列表加载更多的回调
 */
class BigCoffeeListCallback implements ResultCallback {

    final VIPBigCoffeeListFragment fragment;

    BigCoffeeListCallback(VIPBigCoffeeListFragment listFragment) {
        fragment = listFragment;
    }

    public void handleModel(@NonNull BigCoffeeOrAudiobookModel model) {
        fragment.refreshComplete();
        fragment.handleResult(model, false);
        // The page counter moves only after a successful result, so a failed load leaves it
        // unchanged and the next load asks for the same page.
        fragment.page++;
    }

    @Override
    public void onFail(String msg) {
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        // The cast throws ClassCastException if the result is any other type.
        handleModel((BigCoffeeOrAudiobookModel) object);
    }
}
