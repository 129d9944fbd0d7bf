package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.SupportMgr;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniPlayerScreenActivity$14 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final MiniPlayerScreenActivity this$0;

  MiniPlayerScreenActivity$14(MiniPlayerScreenActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(28044);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      // This order must match the casts in the closure's run method.
      Object[] args = new Object[] { this, view, joinPoint };
      viewClickAspect.aroundOnClick(new MiniPlayerScreenActivity$14$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(28044);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(MiniPlayerScreenActivity$14 listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(28050);
    PluginAgent.aspectOf().onClick(joinPoint);
    // Disabled first so further taps are refused while the checks run.
    listener.this$0.mIbPowerOff.setEnabled(false);
    // The network check comes before checkSupport, so with no connection checkSupport is never
    // called.
    if (!NetUtil.isNetworkConnected()) {
      ToastUtil.showToast(R.string.orion_sdk_network_not_good);
      listener.this$0.mIbPowerOff.setEnabled(true);
      // This early return repeats the AppMethodBeat.o call so it still pairs with the one on
      // entry.
      AppMethodBeat.o(28050);
      return;
    }
    // Only the two failing paths enable the button again; after access$1200 it stays disabled
    // here.
    if (SupportMgr.checkSupport(listener.this$0)) {
      MiniPlayerScreenActivity.access$1200(listener.this$0);
    } else {
      listener.this$0.mIbPowerOff.setEnabled(true);
    }
    AppMethodBeat.o(28050);
  }
  
  static {
    AppMethodBeat.i(28046);
    ajc$preClinit();
    AppMethodBeat.o(28046);
  }
  
  private static void ajc$preClinit() {
    AppMethodBeat.i(28052);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", MiniPlayerScreenActivity$14.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$14", "android.view.View", "v", "", "void"), 616);
    AppMethodBeat.o(28052);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
