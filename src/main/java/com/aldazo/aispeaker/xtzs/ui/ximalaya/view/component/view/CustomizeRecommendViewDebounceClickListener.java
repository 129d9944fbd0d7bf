/*
 * A ButterKnife debouncing click listener that forwards clicks to CustomizeRecommendView.onClick,
 * holding the view binding alongside the target view.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendViewDebounceClickListener extends DebouncingOnClickListener {
    final CustomizeRecommendView view;
    final CustomizeRecommendView_ViewBinding viewBinding;

    CustomizeRecommendViewDebounceClickListener(CustomizeRecommendView_ViewBinding binding, CustomizeRecommendView recommendView) {
        this.viewBinding = binding;
        this.view = recommendView;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(106957);
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so a burst of
        // taps reaches onClick once.
        this.view.onClick(v);
        AppMethodBeat.o(106957);
    }
}
