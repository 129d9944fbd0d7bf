/*
 * A second debouncing listener for VIPEveryoneListeningView, separate from the first, that sends
 * its accepted clicks to the same onClick method.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPEveryoneListeningViewDebounceClickListenerAlt extends DebouncingOnClickListener {
    final VIPEveryoneListeningView view;
    final VIPEveryoneListeningView_ViewBinding viewBinding;

    VIPEveryoneListeningViewDebounceClickListenerAlt(VIPEveryoneListeningView_ViewBinding binding, VIPEveryoneListeningView listeningView) {
        this.viewBinding = binding;
        this.view = listeningView;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(100580);
        // A tap that DebouncingOnClickListener drops before it re-enables itself does not reach
        // onClick.
        this.view.onClick(v);
        AppMethodBeat.o(100580);
    }
}
