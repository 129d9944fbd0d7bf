/*
 * Debounced click listener built from a VIPRightsView_ViewBinding and a VIPRightsView; each click
 * that DebouncingOnClickListener lets through is handed to VIPRightsView.onClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPRightsClickListener extends DebouncingOnClickListener {
  final VIPRightsView view;
  final VIPRightsView_ViewBinding binding;

  VIPRightsClickListener(VIPRightsView_ViewBinding binding, VIPRightsView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    AppMethodBeat.i(109010);
    this.view.onClick(v);
    AppMethodBeat.o(109010);
  }
}
