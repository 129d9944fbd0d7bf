package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


/**
 * Debounced forwarder for the search bar. HomeSearchView.onClick opens the search page by
 * this view's id.
 */
class HomeSearchBarClickListener extends DebouncingOnClickListener {
  final HomeSearchView view;
  final HomeSearchView_ViewBinding binding;

  HomeSearchBarClickListener(HomeSearchView_ViewBinding binding, HomeSearchView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
