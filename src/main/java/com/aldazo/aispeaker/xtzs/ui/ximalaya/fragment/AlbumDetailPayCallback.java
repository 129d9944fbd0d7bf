/*
 * Applies the result of a pay-discount lookup to the owning AlbumDetailFragment's payDiscountView.
 * onSuccess casts the result and passes it to showDiscount, which sets the view's value and
 * attaches an AlbumDetailPayClickListener, while onFail hides the view. Both paths do nothing once
 * the fragment is no longer added.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumDetailPayCallback implements ResultCallback {
    final AlbumDetailFragment fragment;

    AlbumDetailPayCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void showDiscount(@NonNull AlbumPayDiscountInfo info) {
        AppMethodBeat.i(104632);
        // Returns early when the fragment is detached, since its views are no longer on screen, or
        // when there is no info to show.
        if (!this.fragment.isAdded() || info == null) {
            AppMethodBeat.o(104632);
            return;
        }
        fragment.payDiscountView.setVisibility(View.GONE);
        fragment.payDiscountView.setValue(info);
        fragment.payDiscountView.setOnClickListener(new AlbumDetailPayClickListener(this));


        AppMethodBeat.o(104632);
    }




    @Override
    public void onFail(String tip) {
        AppMethodBeat.i(104633);
        if (!this.fragment.isAdded()) {
            AppMethodBeat.o(104633);
        } else {
            this.fragment.payDiscountView.setVisibility(View.GONE);
            AppMethodBeat.o(104633);
        }
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(104634);
        this.showDiscount((AlbumPayDiscountInfo) result);
        AppMethodBeat.o(104634);
    }


}
