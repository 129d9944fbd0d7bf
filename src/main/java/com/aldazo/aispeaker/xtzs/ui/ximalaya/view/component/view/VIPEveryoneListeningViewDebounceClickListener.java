/*
 * A ButterKnife debouncing click listener that passes the clicks it accepts to
 * VIPEveryoneListeningView.onClick, keeping the view binding next to the target.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPEveryoneListeningViewDebounceClickListener extends DebouncingOnClickListener {
    final VIPEveryoneListeningView view;
    final VIPEveryoneListeningView_ViewBinding viewBinding;

    VIPEveryoneListeningViewDebounceClickListener(VIPEveryoneListeningView_ViewBinding binding, VIPEveryoneListeningView listeningView) {
        this.viewBinding = binding;
        this.view = listeningView;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(107290);
        // Only clicks that pass DebouncingOnClickListener's re-enable gate arrive here, so quick
        // repeated taps trigger a single onClick.
        this.view.onClick(v);
        AppMethodBeat.o(107290);
    }
}
