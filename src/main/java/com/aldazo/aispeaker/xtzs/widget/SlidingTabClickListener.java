/*
 * Click listener for one tab of a SlidingTab, bound to that tab's index. onClick wraps the click
 * in a JoinPoint and a SlidingTabClickClosure and passes them to ViewClickAspect's around advice.
 * When that advice proceeds, handleTabClick reports the JoinPoint to PluginAgent and either moves
 * the ViewPager to this tab or, if it is already current, notifies the reselect listener.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SlidingTabClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart pointcutPart = null;
  final SlidingTab tab;
  /**
   * Pager position this listener selects; it is compared against getCurrentItem on every click.
   */
  final int tabIndex;

  static {
    AppMethodBeat.i(108515);
    initPointcuts();
    AppMethodBeat.o(108515);
  }

  SlidingTabClickListener(SlidingTab materialTab, int i) {
    this.tab = materialTab;
    this.tabIndex = i;
  }

  private static void initPointcuts() {
    AppMethodBeat.i(108517);
    Factory joinPointFactory = new Factory("SlidingTab.java", SlidingTabClickListener.class);
    // Describes execution of onClick(View) returning void; it is built once and reused for every
    // click's JoinPoint.
    pointcutPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.widget.SlidingTab$1", "android.view.View", "v", "", "void"), 259);
    AppMethodBeat.o(108517);
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    try {
      AppMethodBeat.i(108514);
      JoinPoint joinPoint = Factory.makeJP(pointcutPart, this, this, view);
      ViewClickAspect aspect = ViewClickAspect.getInstance();
      Object[] state = {this, view, joinPoint};
      // handleTabClick runs only if the aspect's advice proceeds with this closure.
      aspect.aroundOnClick(new SlidingTabClickClosure(state).linkClosureAndJoinPoint(69648));
      AppMethodBeat.o(108514);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  static final void handleTabClick(SlidingTabClickListener listener, View view, JoinPoint joinPoint) {
    AppMethodBeat.i(108516);
    PluginAgent.aspectOf().onClick(joinPoint);
    // Example: with current item 2, a click on index 0 deselects the child at 2 and moves the
    // pager to 0; a click on index 2 instead goes to the reselect branch.
    if (listener.tab.viewPager.getCurrentItem() != listener.tabIndex) {
      // The view of the still-current tab must be fetched and handed to deselectTab before
      // setCurrentItem changes the index.
      View childAt = listener.tab.tabContainer.getChildAt(listener.tab.viewPager.getCurrentItem());
      SlidingTab.deselectTab(listener.tab, childAt);
      listener.tab.viewPager.setCurrentItem(listener.tabIndex);
    } else if (listener.tab.tabReselectedListener != null) {
      listener.tab.tabReselectedListener.onTabReselected(listener.tabIndex);
    }
    AppMethodBeat.o(108516);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
