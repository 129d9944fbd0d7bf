/*
 * Handles the result of a load-more request for VIPDiscountBenefitListFragment. onSuccess casts
 * the result to AlbumListModel and calls onAlbumsLoaded, which closes the refresh indicator,
 * passes the albums to handleResult in non-replacing mode, then increments page. onFail only
 * closes the indicator.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipDiscountLoadMoreCallback implements ResultCallback {
    final VIPDiscountBenefitListFragment fragment;

    VipDiscountLoadMoreCallback(VIPDiscountBenefitListFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlbumsLoaded(@NonNull AlbumListModel model) {
        AppMethodBeat.i(105611);
        this.fragment.refreshComplete();
        // false marks this batch as additional rather than a replacement. page advances only after
        // handleResult, so a failure never moves it.
        this.fragment.handleResult(model, false);
        this.fragment.page++;
        AppMethodBeat.o(105611);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(105613);
        this.fragment.refreshComplete();
        AppMethodBeat.o(105613);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(105614);
        this.onAlbumsLoaded((AlbumListModel) result);
        AppMethodBeat.o(105614);
    }
}
