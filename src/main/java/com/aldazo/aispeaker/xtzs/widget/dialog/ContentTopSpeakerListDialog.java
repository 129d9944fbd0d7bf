/*
 * Top-anchored dropdown dialog that lists the account's speakers in a RecyclerView. setupViews
 * fills the adapter from AccountStore.getSpeakerList, wires three close paths and sizes the list.
 * The first path is the ll_parent area, which opens AddDevicesActivity. The second is the
 * layout_mask area, which dismisses through ContentTopSpeakerListDialogClickListener. The third is
 * the adapter's dismiss listener. onCreate sets the window animation and, where the window allows
 * it, pads the list below the status bar and makes the navigation bar transparent.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.AddDevicesActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.ContentTopSpeakerListAdapter;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

public class ContentTopSpeakerListDialog extends CustomDialog {

  private ContentTopSpeakerListAdapter adapter;

  public ContentTopSpeakerListDialog(Context context) {
    super(context, R.style.ContentTopSpeakerListDialog);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109007);
    setGravity(Gravity.TOP);
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109007);
  }

  /**
   * Full width, with height wrapping the content, so the dialog covers only as much of the top as
   * its content needs.
   */
  @Override public ViewGroup.LayoutParams createContentLayoutParams() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109004);
      ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109004);
      return params;
  }

  @Override @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  protected void onCreate(Bundle savedInstanceState) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109005);
      super.onCreate(savedInstanceState);
      getWindow().setWindowAnimations(R.style.ContentTopSpeakerDialogAnim);
      applyStatusBarStyle();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109005);
  }

  private void applyStatusBarStyle() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109006);
      // When status-bar changes are not supported, this whole block is skipped, so no padding is
      // added and the navigation bar color stays as it is.
      if (StatusBarUtil.isStatusBarSupported(getWindow())) {
        /*
         * 此处检查是否支持修改状态栏字体颜色
         */
        if (StatusBarUtil.isLightModeSupported()) {
          StatusBarUtil.setStatusBarLightMode(getWindow());
          StatusBarUtil.setTransparentStatusBar(getWindow());
        }
        // Status-bar-height top padding keeps the first row clear of the status bar. It is applied
        // even when light mode is not supported.
        findView(R.id.rv_add_devices)
            .setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);

        /*
         * 虚拟按键底色
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
      }
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109006);
  }

  @Override protected void setupViews() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109008);
      // The adapter takes the speaker list as AccountStore returns it at this moment. The size
      // check below fetches the list again.
      adapter = new ContentTopSpeakerListAdapter(getContext(), AccountStore.getSpeakerList());
      ((RecyclerView) findView(R.id.rv_add_devices)).setAdapter(adapter);
      ((RecyclerView) findView(R.id.rv_add_devices))
          .setLayoutManager(new LinearLayoutManager(getContext()));
      // Opens AddDevicesActivity with "from_page_home" and false, then dismisses. This lambda
      // calls them directly rather than going through ViewClickAspect and PluginAgent as the mask
      // listener does.
      findView(R.id.ll_parent).setOnClickListener(v -> {
          com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(109009);
          AddDevicesActivity.start(context, "from_page_home", false);
          dismiss();
          com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109009);
      });
      findView(R.id.layout_mask).setOnClickListener(
          new com.aldazo.aispeaker.xtzs.widget.dialog.ContentTopSpeakerListDialogClickListener(this));
      // Lets the adapter close the dialog itself.
      adapter.setDismissListener(() -> dismiss());

      List<SpeakerInfo> speakerInfoList = AccountStore.getSpeakerList();
      // A null or empty list gets 0 by 0 params, which hides the list. One to four speakers, for
      // example 3, get full width and wrapped height. Five or more keep the params given by the
      // layout.
      if (null == speakerInfoList || speakerInfoList.size() == 0) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        findView(R.id.rv_add_devices).setLayoutParams(params);
      } else if (speakerInfoList.size() < 5) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        findView(R.id.rv_add_devices).setLayoutParams(params);
      }
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(109008);
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_content_top_speaker_list;
  }
}
