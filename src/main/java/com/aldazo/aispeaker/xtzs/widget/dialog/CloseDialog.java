/*
 * Full-screen-theme-agnostic Dialog with two buttons that share one click path. onCreate inflates
 * dialog_close_layout and makes the dialog itself the listener for tv_blue_mode and iv_close. Each
 * click goes through ViewClickAspect via a CloseDialogClickClosure. If the aspect proceeds, the
 * static handleClick reports to PluginAgent and branches on the view id. The context kept from the
 * constructor is what handleClick uses to start BluetoothConnectActvity.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.connect.BluetoothConnectActvity;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class CloseDialog extends Dialog implements View.OnClickListener {

  private static JoinPoint.StaticPart joinPoint;
  /**
   * Stored because handleClick is static and needs a Context to start the Bluetooth activity.
   */
  private Context context;

  public CloseDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101691);
      super.onCreate(savedInstanceState);
      // initViews looks up views in this layout, so setContentView has to come first.
      setContentView(R.layout.dialog_close_layout);
      initViews();
      initExtras();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101691);
  }

  private void initViews() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101692);
      TextView tvBlueMode = findViewById(R.id.tv_blue_mode);
      ImageView ivClose = findViewById(R.id.iv_close);
      // The dialog is the listener for both views, and handleClick tells them apart by id.
      tvBlueMode.setOnClickListener(this);
      ivClose.setOnClickListener(this);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101692);
  }

  private void initExtras() {

  }

  @Override public void onClick(View v) {
    try {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101693);
      // this is both the executing object and the target, and the clicked View is the single
      // argument.
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      ViewClickAspect.getInstance().aroundOnClick(new com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialogClickClosure(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101693);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Static and package-private so CloseDialogClickClosure can call it with the dialog taken from
   * its state.
   */
  static final void handleClick(CloseDialog dialog, View v, JoinPoint jp) {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101696);
      PluginAgent.aspectOf().onClick(jp);
      int id = v.getId();
      // The blue-mode text starts BluetoothConnectActvity from the stored context and then
      // dismisses. The close icon only dismisses. Any other id does nothing beyond the PluginAgent
      // report.
      if (id == R.id.tv_blue_mode) {
        Intent bluetoothIntent = new Intent(dialog.context, BluetoothConnectActvity.class);
        dialog.context.startActivity(bluetoothIntent);
        dialog.dismiss();
      } else if (id == R.id.iv_close) {
        dialog.dismiss();
      }
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101696);
  }

  static {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101695);
      // Runs at class initialization, so joinPoint is ready before any CloseDialog can be clicked.
      initJoinPoints();
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101695);
  }

  private static void initJoinPoints() {
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(101698);
      Factory factory = new Factory("CloseDialog.java", com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog", "android.view.View", "v", "", "void"), 54);
      com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(101698);
  }

  // Rethrows without wrapping, since onClick cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
