/*
 * ButterKnife binding for HomeRecommendView that looks up lv_home_recommend in source and stores
 * it as a RecommendListView in the target's field; unbind clears that field. It keeps the target
 * until unbind, which works once.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.RecommendListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomeRecommendView_ViewBinding implements Unbinder {
  private HomeRecommendView target;

  @UiThread
  public HomeRecommendView_ViewBinding(HomeRecommendView target, View source) {
    AppMethodBeat.i(103890);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecommendListView;
    // the quoted text names the field in that error.
    target.lvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.lv_home_recommend, "field 'lvHomeRecommend'", RecommendListView.class);
    AppMethodBeat.o(103890);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(103892);
    HomeRecommendView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(103892);
      throw e;
    }
    // Clearing target first makes a second unbind fail the null check.
    this.target = null;

    target.lvHomeRecommend = null;
    AppMethodBeat.o(103892);
  }
}
