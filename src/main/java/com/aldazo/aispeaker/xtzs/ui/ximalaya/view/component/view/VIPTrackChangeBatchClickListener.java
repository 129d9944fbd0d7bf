/*
 * Debounced click listener pairing a VIPTrackChangeBatchView with its binding. Clicks that pass
 * DebouncingOnClickListener's filtering reach doClick, which hands the View to
 * VIPTrackChangeBatchView.onClick, where the view's own click handling takes over.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPTrackChangeBatchClickListener extends DebouncingOnClickListener {
  final VIPTrackChangeBatchView view;
  final VIPTrackChangeBatchView_ViewBinding binding;

  VIPTrackChangeBatchClickListener(VIPTrackChangeBatchView_ViewBinding binding, VIPTrackChangeBatchView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    AppMethodBeat.i(108670);
    this.view.onClick(v);
    AppMethodBeat.o(108670);
  }
}
