/*
 * A Butter Knife click listener for VIPInformationSuspensionView. DebouncingOnClickListener's
 * onClick calls doClick only when no earlier click is still pending, which drops rapid repeat
 * taps. The listener holds the binding and the target view and forwards each accepted click to the
 * view's onClick.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipSuspensionClickListener extends DebouncingOnClickListener {
  final VIPInformationSuspensionView_ViewBinding binding;
  final VIPInformationSuspensionView view;

  VipSuspensionClickListener(VIPInformationSuspensionView_ViewBinding vIPInformationSuspensionView_ViewBinding, VIPInformationSuspensionView vIPInformationSuspensionView) {
    this.binding = vIPInformationSuspensionView_ViewBinding;
    this.view = vIPInformationSuspensionView;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    AppMethodBeat.i(96300);
    // The clicked View is passed on unchanged, so the target's onClick can tell which bound view
    // was tapped.
    this.view.onClick(view);
    AppMethodBeat.o(96300);
  }
}
