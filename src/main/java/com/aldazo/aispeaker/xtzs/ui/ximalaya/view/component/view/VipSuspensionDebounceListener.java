/*
 * A second Butter Knife debounced listener for VIPInformationSuspensionView with the same fields
 * and forwarding as VipSuspensionClickListener. Only the AppMethodBeat marker differs. Accepted
 * clicks go to the target view's onClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipSuspensionDebounceListener extends DebouncingOnClickListener {
  final VIPInformationSuspensionView_ViewBinding binding;
  final VIPInformationSuspensionView view;

  VipSuspensionDebounceListener(VIPInformationSuspensionView_ViewBinding vIPInformationSuspensionView_ViewBinding, VIPInformationSuspensionView vIPInformationSuspensionView) {
    this.binding = vIPInformationSuspensionView_ViewBinding;
    this.view = vIPInformationSuspensionView;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    AppMethodBeat.i(107875);
    // The view's onClick receives the tapped View itself, so one listener class can serve any
    // bound view that the onClick method tells apart.
    this.view.onClick(view);
    AppMethodBeat.o(107875);
  }
}
