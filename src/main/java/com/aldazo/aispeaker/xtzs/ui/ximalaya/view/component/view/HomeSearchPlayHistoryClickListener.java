package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


/**
 * Debounced forwarder for the play history icon. HomeSearchView.onClick opens the play history by
 * this view's id.
 */
class HomeSearchPlayHistoryClickListener extends DebouncingOnClickListener {
  final HomeSearchView view;
  final HomeSearchView_ViewBinding binding;

  HomeSearchPlayHistoryClickListener(HomeSearchView_ViewBinding binding, HomeSearchView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    this.view.onClick(v);
  }
}
