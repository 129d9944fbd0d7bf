/*
 * Handles the logout result for BindPhoneFragment. On success it shows a toast, clears local
 * account state through AccountStore.logout, opens XYLoginFragment in a new
 * ContainsFragmentActivity and finishes the current activity; on failure it shows a toast and
 * changes nothing else.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.sdk.orion.callback.XYLogoutCallBack;

class LogoutCallback extends XYLogoutCallBack {

  final BindPhoneFragment fragment;

  LogoutCallback(BindPhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse() {
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(76730);
    fragment.showToast("退出登录成功");

    // Local state is cleared before the login screen opens, so that screen starts with isLoggedIn
    // false.
    AccountStore.logout();

    Intent intent = ContainsFragmentActivity.getStartIntent(fragment.activity,
        XYLoginFragment.class, null, true);
    fragment.startActivity(intent);
    fragment.activity.finish();
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(76730);
  }

  @Override
  public void onFailed(int errCode, String e) {
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(76732);
    fragment.showToast("退出登录失败");
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(76732);
  }

}
