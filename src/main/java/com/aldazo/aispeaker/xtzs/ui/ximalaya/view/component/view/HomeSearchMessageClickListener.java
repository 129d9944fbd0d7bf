/*
 * Debounced click listener that HomeSearchView_ViewBinding sets on the img_message view.
 * DebouncingOnClickListener calls doClick, which forwards the clicked View to
 * HomeSearchView.onClick to be dispatched by its id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomeSearchMessageClickListener extends DebouncingOnClickListener {
  final HomeSearchView view;
  final HomeSearchView_ViewBinding binding;

  HomeSearchMessageClickListener(HomeSearchView_ViewBinding binding, HomeSearchView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    AppMethodBeat.i(102623);
    this.view.onClick(v);
    AppMethodBeat.o(102623);
  }
}
