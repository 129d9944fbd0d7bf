/*
 * Routes a click through ViewClickAspect's around advice, then guards a power-off. onClick builds
 * an AspectJ JoinPoint, packs it with this listener and the view into a PowerOffClickClosure, and
 * passes the linked closure to aroundOnClick. When the advice proceeds, onClickBody reports the
 * JoinPoint to PluginAgent and disables the activity's mIbPowerOff. It then calls
 * MiniPlayerScreenActivity.powerOff only if the network is connected and SupportMgr.checkSupport
 * passes; a disconnected network shows a toast instead.
 */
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

class PowerOffClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final MiniPlayerScreenActivity activity;

  PowerOffClickListener(MiniPlayerScreenActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    try {
      AppMethodBeat.i(28044);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
      Object[] args = new Object[] { this, view, joinPoint };
      // linkClosureAndJoinPoint yields the ProceedingJoinPoint tied to this closure; aroundOnClick
      // proceeding on it is what reaches onClickBody.
      viewClickAspect.aroundOnClick(new PowerOffClickClosure(args).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(28044);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  static final void onClickBody(PowerOffClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(28050);
    PluginAgent.aspectOf().onClick(joinPoint);
    // A disabled view delivers no further clicks, so the button cannot fire again until one of the
    // setEnabled(true) calls below runs.
    listener.activity.mIbPowerOff.setEnabled(false);
    if (!NetUtil.isNetworkConnected()) {
      ToastUtil.showToast(R.string.orion_sdk_network_not_good);
      listener.activity.mIbPowerOff.setEnabled(true);
      // The early return repeats the closing AppMethodBeat.o call, so both ways out of onClickBody
      // make it.
      AppMethodBeat.o(28050);
      return;
    }
    // Only the two failing paths enable the button again; after powerOff it stays disabled
    // here.
    if (SupportMgr.checkSupport(listener.activity)) {
      MiniPlayerScreenActivity.powerOff(listener.activity);
    } else {
      listener.activity.mIbPowerOff.setEnabled(true);
    }
    AppMethodBeat.o(28050);
  }
  
  static {
    AppMethodBeat.i(28046);
    initJoinPoints();
    AppMethodBeat.o(28046);
  }
  
  private static void initJoinPoints() {
    AppMethodBeat.i(28052);
    Factory factory = new Factory("MiniPlayerScreenActivity.java", PowerOffClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity$14", "android.view.View", "v", "", "void"), 616);
    AppMethodBeat.o(28052);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
