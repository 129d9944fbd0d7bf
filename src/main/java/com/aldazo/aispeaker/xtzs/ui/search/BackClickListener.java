/*
 * Click listener the view binding sets on the back image. DebouncingOnClickListener drops clicks
 * that come too soon after an accepted one, and each accepted click passes the view to
 * SearchFragment.onClick.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BackClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;
    final SearchFragment fragment;

    BackClickListener(SearchFragment_ViewBinding binding, SearchFragment searchFragment) {
        this.binding = binding;
        this.fragment = searchFragment;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(103907);
        this.fragment.onClick(view);
        AppMethodBeat.o(103907);
    }
}
