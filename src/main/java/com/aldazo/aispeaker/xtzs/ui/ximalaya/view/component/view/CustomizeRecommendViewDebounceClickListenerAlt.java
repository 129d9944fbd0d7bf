/*
 * A second ButterKnife debouncing listener for CustomizeRecommendView, separate from the other
 * one; its accepted clicks go to the same onClick method.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CustomizeRecommendViewDebounceClickListenerAlt extends DebouncingOnClickListener {
    final CustomizeRecommendView view;
    final CustomizeRecommendView_ViewBinding viewBinding;

    CustomizeRecommendViewDebounceClickListenerAlt(CustomizeRecommendView_ViewBinding binding, CustomizeRecommendView recommendView) {
        this.viewBinding = binding;
        this.view = recommendView;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(75830);
        // Clicks that DebouncingOnClickListener drops while it is disabled never reach this line,
        // so onClick does not run twice for one quick double tap.
        this.view.onClick(v);
        AppMethodBeat.o(75830);
    }
}
