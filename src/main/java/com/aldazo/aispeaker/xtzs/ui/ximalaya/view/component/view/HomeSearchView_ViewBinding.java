/*
 * ButterKnife binding that finds HomeSearchView's six child views in source and stores them in its
 * fields. It attaches a debounced listener to the four clickable ones: speaker, message, play
 * history and the search bar. It keeps those four views so unbind can detach their listeners
 * before clearing every target field. unbind works once and throws IllegalStateException on a
 * repeated call.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomeSearchView_ViewBinding implements Unbinder {
  private HomeSearchView target;

  private View speakerView;
  private View messageView;
  private View playHistoryView;
  private View searchBarView;

  @UiThread
  public HomeSearchView_ViewBinding(HomeSearchView target, View source) {
    AppMethodBeat.i(96393);
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    // castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.img_speaker, "field 'imgSpeaker' and method 'onClick'");
    target.imgSpeaker = Utils.castView(view, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    speakerView = view;
    view.setOnClickListener(new HomeSearchSpeakerClickListener(this, target));
    // tv_search and img_search are only assigned and get no click listener.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new HomeSearchMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_play_history, "field 'imgPlayHistory' and method 'onClick'");
    target.imgPlayHistory = Utils.castView(view, R.id.img_play_history, "field 'imgPlayHistory'", ImageView.class);
    playHistoryView = view;
    view.setOnClickListener(new HomeSearchPlayHistoryClickListener(this, target));
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_search, "field 'rlHomeSearch' and method 'onClick'");
    target.rlHomeSearch = Utils.castView(view, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
    searchBarView = view;
    view.setOnClickListener(new HomeSearchBarClickListener(this, target));
    AppMethodBeat.o(96393);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(96394);
    HomeSearchView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(96394);
      throw e;
    }
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.imgSpeaker = null;
    target.tvSearch = null;
    target.imgMessage = null;
    target.imgPlayHistory = null;
    target.imgSearch = null;
    target.rlHomeSearch = null;

    // Listeners are removed before the view references are dropped, so these views stop holding
    // listeners that point back to the target and this binding.
    speakerView.setOnClickListener(null);
    speakerView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    playHistoryView.setOnClickListener(null);
    playHistoryView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    AppMethodBeat.o(96394);
  }
}
