/*
 * Handles the result of a refresh request for VIPDiscountBenefitListFragment. A success is cast to
 * AlbumListModel and replaces the list through handleResult(model, true) before page is advanced.
 * On failure the network error view appears only if dataList is empty, and the indicator closes
 * either way.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipDiscountRefreshCallback implements ResultCallback {
    final VIPDiscountBenefitListFragment fragment;

    VipDiscountRefreshCallback(VIPDiscountBenefitListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ends the refresh, replaces the album list (true), then advances page, so handleResult still
     * sees the old page value.
     */
    public void onAlbumsLoaded(@NonNull AlbumListModel model) {
        AppMethodBeat.i(98699);
        this.fragment.refreshComplete();
        this.fragment.handleResult(model, true);
        this.fragment.page++;
        AppMethodBeat.o(98699);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(98701);
        // Example: with 15 albums already loaded, a failed refresh leaves them on screen. With
        // none loaded, showNetworkError runs before refreshComplete.
        if (this.fragment.dataList.isEmpty()) {
            this.fragment.showNetworkError();
        }

        this.fragment.refreshComplete();
        AppMethodBeat.o(98701);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(98702);
        this.onAlbumsLoaded((AlbumListModel) result);
        AppMethodBeat.o(98702);
    }
}
